/*
 * Publishes a picture post from the articles tab and supplies two helpers that other publish tests
 * reuse. openPublisher taps the tab's publish button, clicks an entry of the latest AlertDialog
 * menu and takes up the screen that entry started; clickText walks a view tree and clicks text
 * views whose text matches. The test checks the default category, the validation toast for each
 * media type, two picture uploads, the confirmation, the stored row, and that the tab ends on the
 * chosen category's page.
 */
package com.sj.shijie.ui.information.publishdynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.information.InformationFragment;
import com.sj.shijie.ui.information.InformationFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;


public class PublishDynamicActivityTest extends AppTest {

    /** Taps the articles tab's publish button and the menu entry, and opens what it starts. */
    public static <T extends Activity> T openPublisher(InformationFragment info, int entry, Class<T> cls) {
        info.getView().findViewById(R.id.img_send_dynamic).performClick();
        idle();
        ShadowAlertDialog menu = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The entry index picks the screen: 0 opens the article editor and 1 the picture post
        // form.
        menu.clickOnItem(entry);
        idle();
        return follow(info.getActivity(), cls);
    }

    /** Clicks the first shown text view (e.g. a title bar's button) with the given text. */
    public static void clickText(android.view.View root, String text) {
        // The walk is depth first and goes on after a match, so every text view in the tree with
        // that text is clicked, each one followed by idle.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
            idle();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) clickText(((android.view.ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void publishesImagesInTheChosenCategory() {
        InformationFragment info = InformationFragmentTest.openArticles("token-owner");
        PublishDynamicActivity publish = openPublisher(info, 1, PublishDynamicActivity.class);
        // The category label reads "本地" once the categories have loaded.
        waitFor("the categories", () -> "本地".equals(((android.widget.TextView) publish.findViewById(R.id.tv_select_zx_type)).getText().toString()));
        click(publish, R.id.tv_publish);
        assertEquals("请输入您分享的内容", toast());
        ((EditText) publish.findViewById(R.id.et_des)).setText("海边日落");
        // The required media follows the chosen type: with video the form asks for a video, and
        // with photo it asks for pictures.
        click(publish, R.id.rb_file_video);
        click(publish, R.id.tv_publish);
        assertEquals("请上传小视频", toast());
        click(publish, R.id.rb_file_photo);
        click(publish, R.id.tv_publish);
        assertEquals("请上传图片", toast());

        RecyclerView grid = publish.findViewById(R.id.recycler_view_img);
        // Tapping the first grid cell's image opens the picker for the two pictures.
        grid.getChildAt(0).findViewById(R.id.img).performClick();
        idle();
        pick(".png", 2);
        // The grid counts 3 items once both pictures are in.
        waitFor("the uploads", () -> grid.getAdapter().getItemCount() == 3);
        click(publish, R.id.tv_publish);
        confirmDialog();
        waitFor("the publishing", publish::isFinishing);
        assertEquals("发布成功", toast());
        JSONObject saved = server.getStore().table("articles").get(server.getStore().table("articles").size() - 1);
        // The post keeps the label's category, category_id "1", and stores its pictures as two
        // comma-separated paths.
        assertEquals("1", saved.getString("category_id"));
        assertEquals(2, saved.getString("images").split(",").length);

        // After publishing, the tab lists the new post and its pager sits on the "本地" page.
        waitFor("the category's list with the new post", () -> InformationFragmentTest.row(info, "海边日落") != null);
        assertEquals("本地", ((androidx.viewpager.widget.ViewPager) info.getView().findViewById(R.id.viewpager)).getAdapter()
                .getPageTitle(((androidx.viewpager.widget.ViewPager) info.getView().findViewById(R.id.viewpager)).getCurrentItem()));
    }
}
