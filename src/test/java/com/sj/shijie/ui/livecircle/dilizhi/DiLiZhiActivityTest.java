/*
 * Drives the district post screen reached from the circle tab: it publishes a graphic post and a
 * video post through the publish menu, checks that each is stored with its district address, then
 * searches by word and switches to another district. publish opens the form for a menu entry,
 * posts gathers the texts of the post list, and withText finds the first text view in a view tree
 * whose text matches exactly.
 */
package com.sj.shijie.ui.livecircle.dilizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.bean.ImgAdapter;
import com.sj.shijie.ui.livecircle.dilizhi.publishartical.PublishGraphicActivity;
import com.sj.shijie.ui.livecircle.dilizhi.publishdynamic.PublishVideoActivity;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class DiLiZhiActivityTest extends AppTest {


    static <T extends Activity> T publish(DiLiZhiActivity dili, int item, Class<T> form) {
        click(dili, R.id.img_send_dynamic);
        // Item 0 opens the graphic form and item 1 the video form.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
        return follow(dili, form);
    }

    static List<String> posts(DiLiZhiActivity dili) {
        return texts(dili.findViewById(R.id.recycler_view));
    }

    static View withText(View root, String text) {
        // contentEquals compares against the CharSequence as it is, so styled text matches too;
        // the search is depth first and gives null when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    @Test
    public void graphicAndVideoPostsShowInTheDistrictList() {
        MainActivity main = openMain("token-alice");
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_live_circle);
        idle();
        // Here the circle tab's tv_my_order view carries the "地理志" label and opens the district
        // screen.
        assertEquals("地理志", texts(main.findViewById(R.id.tv_my_order)).get(0));
        click(main, R.id.tv_my_order);
        DiLiZhiActivity dili = follow(main, DiLiZhiActivity.class);
        waitFor("the posts", () -> posts(dili).contains("南头古城的来历"));

        PublishGraphicActivity graphic = publish(dili, 0, PublishGraphicActivity.class);
        // The send view is found once and clicked again after each fix to the form.
        View send = withText(graphic.getWindow().getDecorView(), "发布");
        send.performClick();
        assertEquals("请填写标题", toast());
        ((EditText) graphic.findViewById(R.id.edit_name)).setText("大沙河的黄昏");
        send.performClick();
        assertEquals("请编辑内容", toast());
        click(graphic, R.id.button_image);
        pickImages(1);
        // The inserted picture gives the editor non-empty text, and the words are appended after
        // it.
        waitFor("the picture", () -> ((EditText) graphic.findViewById(R.id.rich_Editor)).getText().length() > 0);
        ((EditText) graphic.findViewById(R.id.rich_Editor)).append("河边很美");
        click(graphic, R.id.tv_select_area);
        SelectDistrictActivity area = follow(graphic, SelectDistrictActivity.class);
        // Choosing "福田区" and coming back sets the form's area label.
        clickRow(area.getWindow().getDecorView(), R.id.recycler_view_district, "福田区");
        backTo(graphic);
        assertEquals("福田区", ((TextView) graphic.findViewById(R.id.tv_select_area)).getText().toString());
        send.performClick();
        confirmDialog();
        waitFor("the graphic post", graphic::isFinishing);
        backTo(dili);
        // The graphic post is read at index 4 and the video post at index 5, the next row; each
        // address is the city followed by the district.
        assertEquals("深圳市福田区", server.getStore().table("articles").get(4).getString("address"));

        PublishVideoActivity video = publish(dili, 1, PublishVideoActivity.class);
        ((EditText) video.findViewById(R.id.et_des)).setText("海边日落");
        click(video, R.id.tv_publish);
        assertEquals("请上传小视频", toast());
        RecyclerView clips = video.findViewById(R.id.recycler_view_img);
        long later = System.currentTimeMillis() + 900;
        // later lies 900 ms ahead, 100 ms past the picker's 0.8 s window.
        waitFor("a user's pause (the picker ignores a second call within 0.8 s)", () -> System.currentTimeMillis() > later);
        clips.getChildAt(0).findViewById(R.id.img).performClick();
        idle();
        pickImages(1);
        // getDataSize counts the uploaded clips, so 1 means the clip is in.
        waitFor("the upload", () -> ((ImgAdapter) clips.getAdapter()).getDataSize() == 1);
        click(video, R.id.tv_publish);
        confirmDialog();
        waitFor("the video post", video::isFinishing);
        backTo(dili);
        waitFor("the video in the list", () -> posts(dili).contains("海边日落"));
        // The video form had no district chosen, and its post is stored with "深圳市南山区".
        assertEquals("深圳市南山区", server.getStore().table("articles").get(5).getString("address"));

        EditText word = dili.findViewById(R.id.et_search);
        word.setText("古城");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "古城" keeps the seeded post and drops the video post, and a word with no match empties
        // the list.
        waitFor("the search", () -> posts(dili).contains("南头古城的来历") && !posts(dili).contains("海边日落"));
        word.setText("无此词");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no hit", () -> posts(dili).isEmpty());
        word.setText("");

        click(dili, R.id.tv_select_city);
        SelectDistrictActivity pick = follow(dili, SelectDistrictActivity.class);
        clickRow(pick.getWindow().getDecorView(), R.id.recycler_view_district, "福田区");
        backTo(dili);
        // The "福田区" list shows the new graphic post but neither the video post nor the seeded
        // post.
        waitFor("the other district", () -> posts(dili).contains("大沙河的黄昏") && !posts(dili).contains("海边日落"));
        assertTrue(!posts(dili).contains("南头古城的来历"));
    }
}
