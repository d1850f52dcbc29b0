/*
 * Drives the housing list end to end: it reaches the list from the live-circle tab, opens a rent
 * listing's detail and its chat, posts a rent and a sale through their forms, and narrows the rent
 * list with the filter screen. The static helpers form one path that both tests reuse. openHousing
 * reaches the list and openForm picks rent or sale from the post menu. fill walks every field,
 * including the address screen and each picker dialog, and addPicture uploads one image. Rows are
 * polled with waitFor rather than read at once, and the sale test reads the stored estate back
 * from the test server.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.fangchan.detail.FangChanDetailActivity;
import com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanfilter.FangChanFilterActivity;
import com.sj.shijie.ui.livecircle.fangchan.maifang.SellFangActivity;
import com.sj.shijie.ui.livecircle.fangchan.zufang.ZuFangActivity;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.maplive.selectaddressdetail.SelectAddressDetailActivity;
import com.sj.shijie.ui.msg.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class FangChanListActivityTest extends AppTest {


    /**
     * Reaches the list through the bottom bar's live-circle item and then the entry whose first
     * text is 房产. The assertion fails early if that entry has moved, rather than letting the click
     * land on another screen.
     */
    static FangChanListActivity openHousing(String token) {
        MainActivity main = openMain(token);
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_live_circle);
        idle();
        assertEquals("房产", texts(main.findViewById(R.id.tv_store_order)).get(0));
        click(main, R.id.tv_store_order);
        return follow(main, FangChanListActivity.class);
    }

    /**
     * Sets the text directly, so no key events are sent; text watchers on the field still fire
     * through setText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens the posting form from the list's menu (0 rent, 1 sale). */
    static <T extends Activity> T openForm(FangChanListActivity list, int item, Class<T> form) {
        // The post button opens a list dialog, and the item index picks the form. idle lets the
        // chosen item start the form before follow looks for it.
        click(list, R.id.img_send_zw);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
        return follow(list, form);
    }

    /** Fills every field of a posting form, taking each picker's first choice, but adds no picture. */
    static void fill(Activity form, String name, int priceField, String price, int... pickers) {
        // The pickers differ by form and are passed in by the caller. The rent call includes
        // tv_select_yj and the sale call does not. Each picker opens a dialog, and confirming it
        // keeps the first choice.
        type(form, R.id.et_input_zw_name, name);
        click(form, R.id.tv_select_address);
        // The address is chosen on its own screen: a street is typed and confirmed there before
        // the form's detail field is filled.
        SelectAddressDetailActivity place = follow(form, SelectAddressDetailActivity.class);
        type(place, R.id.et_address, "后海大道");
        click(place, R.id.tv_confirm);
        type(form, R.id.et_address_detail, "1栋101");
        for (int id : pickers) {
            click(form, id);
            confirmDialog();
        }
        type(form, R.id.et_input_mj, "95");
        type(form, priceField, price);
        type(form, R.id.et_input_des, "采光好");
        type(form, R.id.et_input_lx_name, "张先生");
        type(form, R.id.et_input_lx_p, "13800000002");
    }

    static void addPicture(Activity form) {
        // While the picture list is empty its first child is the add cell. After one image is
        // uploaded the list holds two items, the picture plus that cell, and the wait checks for
        // exactly that.
        RecyclerView pics = form.findViewById(R.id.recycler_view_fw);
        pics.getChildAt(0).findViewById(R.id.img).performClick();
        idle();
        pickImages(1);
        waitFor("the upload", () -> pics.getAdapter().getItemCount() == 2);
    }

    /**
     * Takes a page view rather than the activity, because both the rent and the sale page use the
     * same recycler_view id.
     */
    static List<String> rows(View page) {
        return texts(page.findViewById(R.id.recycler_view));
    }

    @Test
    public void rentListedOpensOwnerChatThenPostedRentShowsAndFilterNarrows() {
        FangChanListActivity list = openHousing("token-owner");
        View rent = list.getWindow().getDecorView();
        // The rent page is shown first, so the decor view's recycler_view is the rent list. A
        // sale-only name such as 华强商铺 must not appear in it.
        waitFor("the rents", () -> rows(rent).contains("桃园小区"));
        assertTrue(rows(rent).contains("4000元/月"));
        assertFalse(rows(rent).contains("华强商铺"));

        clickRow(rent, R.id.recycler_view, "桃园小区");
        FangChanDetailActivity detail = follow(list, FangChanDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("桃园小区", "4000元/月", "南山区-桃园路8号", "5层/共20层", "押一付三")));
        click(detail, R.id.tv_chat_connect);
        // The chat start is read as a recorded intent rather than opened. Its toUserId must be the
        // 3 that the seeded listing leads to.
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", chat.getStringExtra("toUserId"));

        ZuFangActivity form = openForm(list, 0, ZuFangActivity.class);
        fill(form, "海景公寓", R.id.et_input_price, "6000", R.id.tv_select_fylx, R.id.tv_select_fwhx, R.id.tv_select_fwlc,
                R.id.tv_select_fwcx, R.id.tv_select_zxcd, R.id.tv_select_dt, R.id.tv_select_yj, R.id.tv_select_xb);
        addPicture(form);
        click(form, R.id.tv_release);
        // Release asks for a confirmation before it sends the posting.
        confirmDialog();
        waitFor("the posting", form::isFinishing);
        assertEquals("发布成功", toast());
        // getNextStartedActivity pops the start recorded for the form, so that start is not
        // mistaken for a later one, such as the filter screen.
        shadowOf(list).getNextStartedActivity();
        backTo(list);
        // Back on the list, the new rent must show with its price formatted as 6000元/月.
        waitFor("the new rent", () -> rows(rent).contains("海景公寓"));
        assertTrue(rows(rent).contains("6000元/月"));

        click(list, R.id.fr_filter);
        FangChanFilterActivity filter = follow(list, FangChanFilterActivity.class);
        RecyclerView prices = filter.findViewById(R.id.recycler_view_zuj);
        // The price option is located by its text, not by a fixed position. With 4500以上 chosen,
        // 桃园小区 at 4000 drops out and 海景公寓 at 6000 stays.
        prices.getChildAt(texts(prices).indexOf("4500以上")).findViewById(R.id.tv_name).performClick();
        click(filter, R.id.tv_confirm);
        assertTrue(filter.isFinishing());
        backTo(list);
        waitFor("the narrowed list", () -> !rows(rent).contains("桃园小区"));
        assertTrue(rows(rent).contains("海景公寓"));
    }

    @Test
    public void salePostingAsksForEachEmptyFieldThenShowsUnderSecondHand() {
        FangChanListActivity list = openHousing("token-alice");
        SellFangActivity form = openForm(list, 1, SellFangActivity.class);
        // Release is tried on the empty form and again after each gap is filled, so each toast
        // shows the next check in order. The title comes first, then house age (which fill leaves
        // empty), then the picture.
        click(form, R.id.tv_release);
        assertEquals("请填写标题", toast());
        fill(form, "学府花园", R.id.et_input_price, "300", R.id.tv_select_fylx, R.id.tv_select_fwhx, R.id.tv_select_fwlc,
                R.id.tv_select_fwcx, R.id.tv_select_zxcd, R.id.tv_select_dt, R.id.tv_select_xb);
        click(form, R.id.tv_release);
        assertEquals("请输入已使用房龄", toast());
        type(form, R.id.et_input_nl, "5");
        click(form, R.id.tv_release);
        assertEquals("请上传房子图片", toast());
        addPicture(form);
        click(form, R.id.tv_release);
        confirmDialog();
        waitFor("the posting", form::isFinishing);

        ViewPager pages = list.findViewById(R.id.viewpager);
        pages.setCurrentItem(1);
        backTo(list);
        // The sale list is taken from the pager's second fragment, since a lookup from the decor
        // view would find the rent list first.
        View sale = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        waitFor("the sale", () -> rows(sale).contains("学府花园"));
        assertTrue(rows(sale).contains("300万元"));
        // Index 2 is expected to hold the row this posting added. Its city is checked as stored on
        // the server, not as shown on screen.
        assertEquals("深圳市-南山区", server.getStore().table("estates").get(2).getString("city"));
    }
}
