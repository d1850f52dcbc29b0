/*
 * Opens a post's detail screen by tapping its row in the articles tab, as a user does, then checks
 * the shown article, comments, like, follow, the link to the author, a dynamic's images, and a
 * comment refused once its post has left the store. openDetail builds on
 * InformationFragmentTest.openArticles and row, and uses follow to take up the screen the tap
 * started.
 */
package com.sj.shijie.ui.information.informationdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alleno.devres.RichEditor;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.information.InformationFragment;
import com.sj.shijie.ui.information.InformationFragmentTest;
import com.sj.shijie.ui.personal.personalcenter.PersonalCenterActivity;

import org.junit.Test;

public class InformationDetailActivityTest extends AppTest {

    /** Opens the detail of a recommended post by tapping its row, as a user does. */
    static InformationDetailActivity openDetail(String token, String title) {
        InformationFragment info = InformationFragmentTest.openArticles(token);
        // row gives null until the list shows the title, so the tap waits for it.
        waitFor("the row", () -> InformationFragmentTest.row(info, title) != null);
        InformationFragmentTest.row(info, title).performClick();
        idle();
        return follow(info.getActivity(), InformationDetailActivity.class);
    }

    @Test
    public void articleWithCommentsLikeAndAuthor() {
        InformationDetailActivity detail = openDetail("token-owner", "南山周末好去处");
        // The header group holds the title, the author's name and the follow label together.
        assertTrue(texts(detail.findViewById(R.id.fr_group)).containsAll(java.util.Arrays.asList("南山周末好去处", "李小花", "关注")));
        assertTrue(((RichEditor) detail.findViewById(R.id.rich_Editor)).getText().toString().contains("深圳湾公园适合散步。"));

        EditText input = detail.findViewById(R.id.et_input);
        // Sending only spaces must add nothing: after both sends exactly one comment shows and one
        // is stored, and the input is emptied after the accepted send.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        input.setText("周末去看看");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        waitFor("the comment", () -> comments.getAdapter().getItemCount() == 1);
        assertEquals(1, server.getStore().table("comments").size());
        assertTrue(texts(comments).containsAll(java.util.Arrays.asList("张老板", "周末去看看")));
        assertEquals("", input.getText().toString());

        click(detail, R.id.img_dianzan);
        waitFor("the like", () -> detail.findViewById(R.id.img_dianzan).isSelected());
        // The like is stored with user_id "2", to_id "1" and typedata 1; getString compares as
        // text, so the check holds whether the ids are stored as numbers or as strings.
        assertTrue(server.getStore().table("likes").stream().anyMatch(l -> "2".equals(l.getString("user_id")) && "1".equals(l.getString("to_id")) && l.getIntValue("typedata") == 1));

        click(detail, R.id.tv_go_focus);
        // Following changes the button's text to "已关注".
        waitFor("the follow", () -> texts(detail.findViewById(R.id.fr_group)).contains("已关注"));
        click(detail, R.id.img_head);
        Intent author = shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), author.getComponent().getClassName());
        // The author's screen gets the author's id as the string extra userId.
        assertEquals("3", author.getStringExtra("userId"));
    }

    @Test
    public void dynamicShowsItsImages() {
        InformationDetailActivity detail = openDetail("token-alice", "小馆新菜上线，欢迎来尝！");
        RecyclerView images = detail.findViewById(R.id.recycler_view_img);
        // The dynamic's two pictures fill its image list.
        assertEquals(2, images.getAdapter().getItemCount());
        assertTrue(texts(detail.findViewById(R.id.fr_group)).contains("张老板"));
    }

    @Test
    public void ownPostHasNoFollowAndACommentOnARemovedPostKeepsItsText() {
        InformationDetailActivity detail = openDetail("token-alice", "南山周末好去处");
        // The viewer wrote this post, so the follow button is GONE.
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.tv_go_focus).getVisibility());
        // Removing the post makes the server refuse the comment, and the unsent text stays in the
        // input; the post is then put back at index 0.
        com.alibaba.fastjson.JSONObject post = server.getStore().table("articles").remove(0);
        EditText input = detail.findViewById(R.id.et_input);
        input.setText("还在吗");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the refusal", () -> "内容不存在".equals(toast()));
        assertEquals("还在吗", input.getText().toString());
        server.getStore().table("articles").add(0, post);
    }
}
