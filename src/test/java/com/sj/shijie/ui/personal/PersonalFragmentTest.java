/*
 * Checks the personal tab for two users. For the store owner it checks the nickname, balance,
 * income and store button, and that each entry starts its screen. For a user without a store,
 * three store-only entries must start nothing and show a toast instead. clickOn clicks a view and
 * returns the intent it started, or null.
 */
package com.sj.shijie.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.msg.chat.ChatActivity;
import com.sj.shijie.ui.personal.addressmanager.AddressManagerActivity;
import com.sj.shijie.ui.personal.cart.CartActivity;
import com.sj.shijie.ui.personal.feedback.FeedBackActivity;
import com.sj.shijie.ui.personal.mycollect.MyCollectActivity;
import com.sj.shijie.ui.personal.myfocus.MyFocusActivity;
import com.sj.shijie.ui.personal.myfocusstore.MyFocusStoreActivity;
import com.sj.shijie.ui.personal.mygetredpackage.MyGetRedPackageActivity;
import com.sj.shijie.ui.personal.mymanagers.MyManagersActivity;
import com.sj.shijie.ui.personal.mysendredpackage.MySendRedPackageActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;
import com.sj.shijie.ui.personal.personalcenter.PersonalCenterActivity;
import com.sj.shijie.ui.personal.personalorder.PersonalOrderActivity;
import com.sj.shijie.ui.personal.setting.SettingActivity;
import com.sj.shijie.ui.personal.storeorder.StoreOrderActivity;
import com.sj.shijie.ui.personal.tixian.TiXianActivity;

import org.junit.Test;

public class PersonalFragmentTest extends PersonalTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each click is checked against its
     * own start only. null means the click started nothing.
     */
    private static Intent clickOn(Activity main, int id) {
        click(main, id);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheOwnerAndEachEntryOpensItsScreen() {
        MainActivity main = openMe("token-owner");
        waitFor("the user", () -> texts(main.findViewById(R.id.tv_nickname)).size() > 0);
        assertEquals("张老板", texts(main.findViewById(R.id.tv_nickname)).get(0));
        assertEquals("500.00", texts(main.findViewById(R.id.tv_balance)).get(0));
        assertEquals("120.00", texts(main.findViewById(R.id.tv_income)).get(0));
        assertEquals("查看店铺", texts(main.findViewById(R.id.tv_bs_come)).get(0));
        // ids and opened are parallel arrays of equal length: entry i must start opened[i].
        // Balance and withdraw both open TiXianActivity, and fans and focus both open
        // MyFocusActivity.
        int[] ids = {R.id.img_user_head, R.id.tv_my_order, R.id.tv_store_order, R.id.ll_balance, R.id.tv_tixian,
                R.id.tv_bs_come, R.id.tv_add_manager, R.id.tv_my_send_red_package, R.id.tv_my_get__red_package,
                R.id.tv_my_focus_store, R.id.tv_my_receive_address, R.id.tv_my_collect, R.id.tv_go_cart,
                R.id.tv_connect, R.id.tv_feedback, R.id.tv_my_fans, R.id.tv_my_focus, R.id.tv_setting};
        Class<?>[] opened = {PersonalCenterActivity.class, PersonalOrderActivity.class, StoreOrderActivity.class,
                TiXianActivity.class, TiXianActivity.class, MyStoreDetailActivity.class, MyManagersActivity.class,
                MySendRedPackageActivity.class, MyGetRedPackageActivity.class, MyFocusStoreActivity.class,
                AddressManagerActivity.class, MyCollectActivity.class, CartActivity.class, ChatActivity.class,
                FeedBackActivity.class, MyFocusActivity.class, MyFocusActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Each click goes through clickOn, so a click that starts nothing gives null and fails
            // here with a NullPointerException.
            Intent next = clickOn(main, ids[i]);
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void userWithoutStoreIsRefusedStorePages() {
        MainActivity main = openMe("token-alice");
        // Without a store, the store button shows its sign-up text instead of the view-store text.
        assertEquals("商家入驻", texts(main.findViewById(R.id.tv_bs_come)).get(0));
        // A null intent shows the click was refused. The toast that follows names the reason for
        // each entry.
        assertEquals(null, clickOn(main, R.id.tv_store_order));
        assertEquals("您还没有店铺", toast());
        assertEquals(null, clickOn(main, R.id.tv_add_manager));
        assertEquals("只有店主可以添加", toast());
        assertEquals(null, clickOn(main, R.id.tv_my_manager));
        assertEquals("没有你的管理的店铺", toast());
    }
}
