/*
 * Checks the interactive notification list for one user after another user likes and then comments
 * on an article. The list opens from the messages tab and shows the comment row above the like
 * row. Tapping the comment row opens the article's detail, which must show the article title and
 * exactly one comment.
 */
package com.sj.shijie.ui.msg.interactivenotification;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.information.informationdetail.InformationDetailActivity;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.msg.MsgFragment;
import com.sj.shijie.ui.msg.MsgFragmentTest;

import org.junit.Test;

import java.util.Arrays;

public class InteractiveNotificationActivityTest extends AppTest {

    @Test
    public void commentsAndLikesOnMyPostsOpenTheirArticle() {
        // Both requests go through call, so each must be accepted by the server before the app is
        // opened.
        MsgFragmentTest.call("token-owner", "api/consult/addlike", "{\"to_id\":\"1\",\"typedata\":1,\"todata\":1,\"type\":\"\"}");
        MsgFragmentTest.call("token-owner", "api/consult/addcomment", "{\"to_id\":\"1\",\"content\":\"写得好\",\"typedata\":1}");
        MainActivity main = openMain("token-alice");
        MsgFragment msgs = MsgFragmentTest.openMessages(main);
        msgs.getView().findViewById(R.id.tv_notify).performClick();
        idle();
        InteractiveNotificationActivity notes = follow(main, InteractiveNotificationActivity.class);
        RecyclerView list = notes.findViewById(R.id.recycler_view);
        // Exactly two rows are expected: one for the comment and one for the like.
        waitFor("the notices", () -> list.getChildCount() == 2);
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("张老板", "写得好")));
        assertTrue(texts(list.getChildAt(1)).containsAll(Arrays.asList("张老板", "赞了你的内容")));

        // Tapping the comment row must start InformationDetailActivity for the commented article.
        list.getChildAt(0).performClick();
        idle();
        InformationDetailActivity detail = follow(notes, InformationDetailActivity.class);
        assertTrue(texts(detail.findViewById(R.id.fr_group)).contains("南山周末好去处"));
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        waitFor("the comment", () -> comments.getChildCount() == 1);
        assertTrue(texts(comments).contains("写得好"));
    }
}
