/*
 * Tests the main screen. Once a location fix arrives the map tab shows, and each of the other four
 * tabs shows its own title and fragment. The location label changes through the city and district
 * pickers, and back must be pressed twice to exit. A scanned order code opens the order only when
 * its store matches the one the signed-in user manages.
 */
package com.sj.shijie.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.information.InformationFragment;
import com.sj.shijie.ui.livecircle.find.FindFragment;
import com.sj.shijie.ui.maplive.MapLiveFragment;
import com.sj.shijie.ui.maplive.selectcity.SelectCityActivity;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;
import com.sj.shijie.ui.msg.MsgFragment;
import com.sj.shijie.ui.personal.PersonalFragment;
import com.sj.shijie.ui.personal.storeorder.storeorderdetail.StoreOrderDetailActivity;

import org.junit.Test;

import me.devilsen.czxing.Scanner;
import me.devilsen.czxing.code.BarcodeFormat;

public class MainTest extends AppTest {

    @Test
    public void locationFixBuildsTheFiveTabs() {
        MainActivity main = openMain("token-alice");
        // The tabs are built from the location fix, so the first tab's fragment is waited for
        // before it is checked.
        waitFor("the first tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MapLiveFragment);
        // The located district is shown in the location label.
        assertEquals("南山区", ((TextView) main.findViewById(R.id.tv_select_city)).getText().toString());
        BottomNavigationViewEx tabs = main.findViewById(R.id.bnve);
        int[] ids = {R.id.i_live_circle, R.id.i_news, R.id.i_message, R.id.i_my};
        Class<?>[] shown = {FindFragment.class, InformationFragment.class, MsgFragment.class, PersonalFragment.class};
        String[] titles = {"商圈", "视讯", "消息", "我的"};
        // The three arrays are read by the same index, so the id, fragment class and title at one
        // position belong together.
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            idle();
            assertEquals(titles[i], ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
            boolean visible = false;
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Fragments of earlier tabs can stay in the manager, so the check passes when any
                // instance of the expected class is visible.
                visible |= shown[i].isInstance(f) && f.isVisible();
            }
            assertTrue(shown[i].getSimpleName(), visible);
        }
    }

    @Test
    public void districtChosenThroughCityAndDistrictLists() {
        MainActivity main = openMain("token-alice");
        click(main, R.id.tv_select_city);
        SelectDistrictActivity districts = follow(main, SelectDistrictActivity.class);
        click(districts, R.id.tv_select_city);
        SelectCityActivity cities = follow(districts, SelectCityActivity.class);
        clickRow(cities.getWindow().getDecorView(), R.id.recycler_view_city, "广州市");
        assertTrue(cities.isFinishing());
        // Picking a city closes its list and updates the district screen's prompt.
        assertEquals("选择城市：广州市", ((TextView) districts.findViewById(R.id.tv_select_city)).getText().toString());
        clickRow(districts.getWindow().getDecorView(), R.id.recycler_view_district, "天河区");
        assertTrue(districts.isFinishing());
        assertEquals("天河区", ((TextView) main.findViewById(R.id.tv_select_city)).getText().toString());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = openMain("token-alice");
        main.onBackPressed();
        // The first back press only shows the prompt and keeps the screen open.
        assertEquals("再按一次退出程序", toast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        // The second press finishes the screen once the main looper runs.
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void scannedOrderCodeOpensTheOrderOnlyForTheStoreManager() {
        MainActivity main = openMain("token-clerk");
        // The user's manager apply id is loaded before scanning, since the result of each scan
        // depends on the store the user manages.
        waitFor("the user", () -> com.sj.shijie.bean.User.getInstance().getManger_apply_id() != null);
        click(main, R.id.img_scan);
        Scanner.deliver("{\"apply_id\":\"1\",\"product_order_id\":\"7\"}", BarcodeFormat.QR_CODE);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StoreOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // apply_id 1 matches, so the order detail opens with the code's product_order_id 7 as
        // orderId.
        assertEquals("7", next.getStringExtra("orderId"));

        click(main, R.id.img_scan);
        Scanner.deliver("{\"apply_id\":\"2\",\"product_order_id\":\"8\"}", BarcodeFormat.QR_CODE);
        // A code for apply_id 2 is refused with the no-permission message instead.
        assertEquals("对不起，您不是店铺管理员，无权限", toast());
    }
}
