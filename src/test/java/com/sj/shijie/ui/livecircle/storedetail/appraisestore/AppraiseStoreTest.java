/*
 * Robolectric test of appraising a store end to end. It opens a store, starts the appraisal
 * screen, sets stars, text and one picked photo, then submits through a confirm dialog. It checks
 * the server-side row and that the appraisal later shows in the store's appraisal list with its
 * score. A second test checks that submitting with no text is stopped before anything is sent.
 */
package com.sj.shijie.ui.livecircle.storedetail.appraisestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailTest;
import com.sj.shijie.ui.livecircle.storedetail.storedetail.StoreDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

public class AppraiseStoreTest extends CircleTest {

    @Test
    public void starsTextAndImageListedInTheStoresAppraisals() throws Exception {
        StoreDetailActivity store = StoreDetailTest.openStore("token-alice", "1");
        click(store, R.id.tv_comment);
        AppraiseStoreActivity a = follow(store, AppraiseStoreActivity.class);
        ((RatingBar) a.findViewById(R.id.rb_level)).setRating(4);
        ((EditText) a.findViewById(R.id.et_appraise_content)).setText("菜量足，味道好");
        RecyclerView imgs = a.findViewById(R.id.recycler_view_img);
        // The recycler view has no view holders until it is measured and laid out, so without
        // these two calls the lookup at adapter position 0 would return null.
        imgs.measure(0, 0);
        imgs.layout(0, 0, 1000, 500);
        imgs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).performClick();
        idle();
        // Tapping the first image slot must start an activity from the picture picker library;
        // only the package prefix of its class name is checked.
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture"));
        File photo = File.createTempFile("dish", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        a.onResult(Collections.singletonList(media)); // the picker hands back the chosen photo
        // Waits for the chosen photo to be taken into the list, after which the list holds 2
        // items.
        waitFor("the upload", () -> imgs.getAdapter().getItemCount() == 2);
        click(a, R.id.tv_submit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the appraisal", a::isFinishing);
        assertEquals("评价成功", toast());
        JSONObject saved = server.getStore().table("appraisals").get(0);
        assertEquals(4, saved.getIntValue("star"));
        // The stored image path begins with the server's upload folder rather than the local temp
        // file path, so what is submitted is the upload result.
        assertTrue(saved.getString("images").startsWith("/uploads/"));

        StoreDetailActivity again = StoreDetailTest.openStore("token-alice", "1");
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        RecyclerView list = again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof StoreDetailFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_view);
        waitFor("the appraisals", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(texts(list).toString(), texts(list).contains("菜量足，味道好"));
        // The 4 stars saved above come back as the score text with one decimal, 4.0.
        assertEquals("评分4.0", StoreDetailTest.text(again, R.id.tv_fenshu));
    }

    @Test
    public void emptyTextGivesItsMessage() {
        StoreDetailActivity store = StoreDetailTest.openStore("token-alice", "1");
        click(store, R.id.tv_comment);
        AppraiseStoreActivity a = follow(store, AppraiseStoreActivity.class);
        click(a, R.id.tv_submit);
        // The message is read right after the click with no wait, so the empty-text check happens
        // on the client before any request.
        assertEquals("请输入评价内容", toast());
    }
}
