/*
 * Drives the red-packet ad sending screen under Robolectric against the test server's store.
 * openSend reaches the screen from the map, and the helpers pick wheel rows, attach a generated
 * picture, and type a pay password into the latest dialog. The tests cover several paths: a
 * balance payment checked in the redpackets and users tables and on the map, the missing-field
 * toasts in their order, a refused password, an unpaid WXPayEntryActivity round trip, the prompt
 * to set a pay password, and the goods picker's EventBus post. The static map field lets a test
 * return to the main activity after sending.
 */
package com.sj.shijie.ui.maplive.sendad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.ui.maplive.MapLiveFragmentTest;
import com.sj.shijie.ui.maplive.selectaddressdetail.SelectAddressDetailActivity;
import com.sj.shijie.ui.maplive.sendad.select_goods.SelectGoodsActivity;
import com.sj.shijie.ui.personal.mysendredpackage.MySendRedPackageActivity;
import com.sj.shijie.ui.personal.setpaypwd.SetPayPWDActivity;
import com.sj.shijie.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

public class SendAdActivityTest extends AppTest {
    /**
     * Holds the map from the most recent openSend call. A test reads it after the send screen
     * finishes to reach the activity hosting the map.
     */
    private static MapView map;

    /** Opens the send screen from the map's send button and waits for its choices. */
    static SendAdActivity openSend(String token) {
        map = MapLiveFragmentTest.openMap(token);
        click((Activity) map.getContext(), R.id.fr_send_ad);
        SendAdActivity send = follow((Activity) map.getContext(), SendAdActivity.class);
        // The red-money value reading ￥2.5 is taken as the sign that the screen's choices have
        // loaded. openSend returns only after that, so callers can tap the selectors at once.
        waitFor("the choices", () -> text(send, R.id.tv_red_money_value).equals("￥2.5"));
        return send;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the activity has no view with that id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** In the open picker, taps the row that many rows below the centre, then confirms. */
    static void pick(int rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.view.View picker = dialog.findViewById(R.id.easyPickerView);
        // y is measured from the picker's top: its centre plus rows times a pitch scaled by
        // scaledDensity. For rows 1 and scaledDensity 1 that is height/2 + 17 × 1 × 2.4 = height/2
        // + 40.8 px. A negative rows value taps above the centre.
        float y = picker.getHeight() / 2f + rows * 17 * picker.getResources().getDisplayMetrics().scaledDensity * 2.4f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP use the same coordinates, with UP 50 ms later, so there is no movement
        // between them, only a tap.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, picker.getWidth() / 2f, y, 0));
        // Thirty steps of 16 ms advance the clock about 480 ms, calling computeScroll by hand each
        // time so the picker's scroll can settle before confirming.
        for (int i = 0; i < 30; i++) { // the frames Robolectric does not draw
            idleFor(16);
            picker.computeScroll();
        }
        // The confirm click comes only after the scroll has settled, so the choice it reports is
        // the row now in the centre.
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** Taps the add tile and hands the gallery's choice of one picture back, then waits for its upload. */
    static void addImage(SendAdActivity send) throws Exception {
        RecyclerView images = send.findViewById(R.id.recycler_view_img);
        // The add tile is the list's last child. Clicking its img view must start the picture
        // selector, which the assertion below checks.
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.img).performClick();
        idle();
        // An 8×8 PNG written to the cache dir gives the upload a real file to read.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        media.setMimeType("image/png");
        // getNextStartedActivity removes the intent from the queue, so this check must come before
        // any later one in the calling test.
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        // Delivers a one-item result through the listener held statically on the selection config,
        // as the selector screen would on return.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The wait expects the list to reach exactly two items, so addImage suits a screen that
        // holds no picture yet.
        waitFor("the upload", () -> images.getAdapter().getItemCount() == 2);
    }

    static void payPassword(String pwd) {
        // Each child of input_code gets one character of pwd. So pwd must be no longer than the
        // child count, and each of those children must be an EditText.
        ViewGroup input = ShadowDialog.getLatestDialog().findViewById(R.id.input_code);
        for (int i = 0; i < pwd.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(pwd.substring(i, i + 1));
        }
        // Idles after the last character so whatever the complete code sets off runs before the
        // method returns.
        idle();
    }

    @Test
    public void sendPaidByBalanceShowsOnTheMapAndUnderSentRedPackets() throws Exception {
        SendAdActivity send = openSend("token-alice");
        waitFor("the distances", () -> "1公里".equals(text(send, R.id.tv_select_area)));
        // Each pick(1) moves one row below the current choice: the distance goes from 1公里 to 3公里,
        // and one row on the count picker raises the total from ￥2.5 to ￥5.0.
        click(send, R.id.tv_select_area);
        pick(1);
        assertEquals("3公里", text(send, R.id.tv_select_area));
        click(send, R.id.select_count);
        pick(1);
        assertEquals("￥5.0", text(send, R.id.tv_red_money_value));
        type(send, R.id.et_name, "开张大吉");
        type(send, R.id.et_des, "进店领红包");
        type(send, R.id.et_phone, "13800000003");
        addImage(send);
        // One row down on this picker leads to the address detail screen, and the address typed
        // there comes back as the send screen's centre text.
        click(send, R.id.tv_select_center_pointer);
        pick(1);
        SelectAddressDetailActivity place = follow(send, SelectAddressDetailActivity.class);
        type(place, R.id.et_address, "科技园路8号");
        click(place, R.id.tv_confirm);
        assertEquals("科技园路8号", text(send, R.id.tv_select_center_pointer));

        // Balance payment asks for the pay password in a dialog. The activity finishing is the
        // sign the send went through.
        click(send, R.id.tv_balance_pay);
        click(send, R.id.tv_confirm_send);
        payPassword("111111");
        waitFor("the send", send::isFinishing);
        assertEquals("发布成功", toast());
        List<JSONObject> ads = server.getStore().table("redpackets");
        // The last row of redpackets is the one this send created.
        JSONObject ad = ads.get(ads.size() - 1);
        assertEquals("开张大吉", ad.getString("name"));
        assertEquals(1, ad.getIntValue("paid"));
        assertEquals("3", ad.getString("category_id"));
        assertTrue(ad.getString("images").startsWith("/uploads/"));
        // The users row at index 2 must show a balance of 195.00 after the charge.
        assertEquals("195.00", server.getStore().table("users").get(2).getString("money"));

        Activity main = (Activity) map.getContext();
        // The map's packet count reaching 2 shows the new ad arrived there.
        waitFor("the new red packet on the map", () -> text(main, R.id.tv_red_package_num).equals("2"));
        MySendRedPackageActivity sent = open(MySendRedPackageActivity.class);
        waitFor("the sent red packets", () -> texts(sent.getWindow().getDecorView()).contains("10/0.50"));
    }

    @Test
    public void emptyFieldsWrongPasswordAndUnpaidWeChat() throws Exception {
        SendAdActivity send = openSend("token-alice");
        // The row count before any attempt. The wrong password must leave it unchanged, and the
        // WXPayEntryActivity attempt must add the row at exactly this index.
        int count = server.getStore().table("redpackets").size();
        // Each press of send must show the next message in order. After message i the loop fills
        // only that field, which is what lets message i+1 appear, so the array order is the order
        // the screen checks fields in.
        String[] messages = {"请输入活动名称", "请输入活动描述", "请上传图片", "请填写至少一种联系方式", "还未选择支付方式"};
        for (int i = 0; i < messages.length; i++) {
            click(send, R.id.tv_confirm_send);
            assertEquals(messages[i], toast());
            if (i == 0) type(send, R.id.et_name, "开张大吉");
            if (i == 1) type(send, R.id.et_des, "进店领红包");
            if (i == 2) addImage(send);
            if (i == 3) type(send, R.id.et_wechat, "alice");
        }
        click(send, R.id.tv_balance_pay);
        click(send, R.id.tv_confirm_send);
        payPassword("222222");
        // A wrong password shows its toast and must leave redpackets at its earlier size.
        waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        assertEquals(count, server.getStore().table("redpackets").size());

        // Clears the queued starts so the next peek sees only what this payment choice starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(send, R.id.tv_wx_pay);
        click(send, R.id.tv_confirm_send);
        waitFor("WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Opening the pay entry screen with the captured intent gives the cancelled toast. The
        // send screen stays open, and the row created at index count keeps paid at 0.
        open(WXPayEntryActivity.class, wx);
        assertEquals("支付已取消", toast());
        assertTrue(!send.isFinishing());
        assertEquals(0, server.getStore().table("redpackets").get(count).getIntValue("paid"));
    }

    @Test
    public void balanceWithoutPayPasswordLeadsToSetting() throws Exception {
        // This user has no pay password, so balance payment shows a prompt to set one instead of
        // the password dialog.
        SendAdActivity send = openSend("token-clerk");
        type(send, R.id.et_name, "开张大吉");
        type(send, R.id.et_des, "进店领红包");
        type(send, R.id.et_phone, "13800000004");
        addImage(send);
        click(send, R.id.tv_balance_pay);
        click(send, R.id.tv_confirm_send);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("还未设置支付密码，请前往设置？"));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)).performClick();
        idle();
        assertEquals(SetPayPWDActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectGoodsListsTheOwnStoresGoodsAndPostsTheChoice() {
        MapLiveFragmentTest.openMap("token-owner");
        SelectGoodsActivity goods = open(SelectGoodsActivity.class);
        RecyclerView list = goods.findViewById(R.id.recycler_view);
        // The owner's store lists exactly two goods.
        waitFor("the goods", () -> list.getAdapter().getItemCount() == 2);
        Receiver receiver = new Receiver();
        // @Subscribe without a thread mode delivers on the posting thread. So a post made during
        // the click is recorded before unregister, and chosen stays null if nothing is posted.
        EventBus.getDefault().register(receiver);
        list.getChildAt(0).performClick();
        EventBus.getDefault().unregister(receiver);
        assertEquals("冻柠茶", receiver.chosen.name);
        assertTrue(goods.isFinishing());
    }

    /**
     * EventBus subscriber that keeps the last OnSelectGoods posted while it is registered. Its
     * handler is public because EventBus only finds public subscriber methods.
     */
    public static class Receiver {
        EventItemManager.OnSelectGoods chosen;

        @Subscribe
        public void on(EventItemManager.OnSelectGoods e) {
            chosen = e;
        }
    }
}
