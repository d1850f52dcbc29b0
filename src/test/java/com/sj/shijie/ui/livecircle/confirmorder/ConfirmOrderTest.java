/*
 * Tests confirming an order from the cart. confirm seeds or clears an address, fills the cart
 * through CartTest.openCart, selects everything and settles into ConfirmOrderActivity; choose
 * clicks a way option in the order list's first row; typePayPassword fills the pay-password dialog
 * one digit at a time; order reads the newest stored order. The tests cover delivery paid from the
 * balance, pick-up with the WeChat payment cancelled, and the checks on the way, the pay type, the
 * password, the address and the delivery range.
 */
package com.sj.shijie.ui.livecircle.confirmorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.addressmanager.AddressManagerActivity;
import com.sj.shijie.ui.personal.cart.CartActivity;
import com.sj.shijie.ui.personal.cart.CartTest;
import com.sj.shijie.ui.personal.personalorder.PersonalOrderActivity;
import com.sj.shijie.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConfirmOrderTest extends CircleTest {

    /** Gives alice an address (lat, lon), then settles her whole cart of kind 12 x2 (小份 18.00, 老张小馆). */
    static ConfirmOrderActivity confirm(double lat, double lon) {
        // Both tables are cleared on every call, so the second confirm in one test starts from an
        // empty cart and no address.
        server.getStore().table("carts").clear();
        server.getStore().table("addresses").clear();
        // A lat of 0 leaves the user with no address, which the range test relies on for the
        // "还未添加地址" toast.
        if (lat != 0) {
            JSONObject a = new JSONObject();
            a.put("id", 8001);
            a.put("user_id", 3);
            a.put("name", "李小花");
            a.put("tel", "13800000003");
            a.put("city", "深圳市南山区");
            a.put("addres", "海岸城1栋");
            a.put("lat", lat);
            a.put("lon", lon);
            a.put("defaultdata", 1);
            server.getStore().table("addresses").add(a);
        }
        CartActivity cart = CartTest.openCart(12, 2);
        click(cart, R.id.tv_select_all);
        click(cart, R.id.tv_settlement);
        return follow(cart, ConfirmOrderActivity.class);
    }

    static void choose(ConfirmOrderActivity c, int id) {
        // Measuring and laying out by hand makes the RecyclerView bind position 0; without this,
        // findViewHolderForAdapterPosition returns null.
        c.findViewById(R.id.recycler_view).measure(0, 0);
        c.findViewById(R.id.recycler_view).layout(0, 0, 1000, 2000);
        ((androidx.recyclerview.widget.RecyclerView) c.findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        idle();
    }

    static String count(ConfirmOrderActivity c) {
        return ((TextView) c.findViewById(R.id.tv_count)).getText().toString();
    }

    static void typePayPassword(String pwd) {
        ViewGroup input = ShadowDialog.getLatestDialog().findViewById(R.id.input_code);
        // Each child of input_code is one EditText that takes one character, so "111111" fills six
        // fields.
        for (int i = 0; i < pwd.length(); i++) ((EditText) input.getChildAt(i)).setText(pwd.substring(i, i + 1));
        idle();
    }

    static JSONObject order() {
        // The last row of the orders table is the order placed most recently.
        return server.getStore().table("orders").get(server.getStore().table("orders").size() - 1);
    }

    @Test
    public void deliveryToAddressPaidByBalanceShowsUnderMyOrders() {
        ConfirmOrderActivity c = confirm(22.5300, 113.9400);
        // Two items at 18.00 make 36; dropping ".00" turns "¥36.00" into "¥36".
        assertEquals("共2件  合计：¥36", count(c).replace(".00", ""));
        choose(c, R.id.tv_delivery);
        // Delivery adds freight: the total goes from 36 to 41, so the freight is 5.
        waitFor("the freight", () -> count(c).replace(".00", "").endsWith("¥41"));
        // The address line shows the city followed by the street, so stripping the city leaves the
        // street.
        assertEquals("海岸城1栋", ((TextView) c.findViewById(R.id.tv_address)).getText().toString().replace("深圳市南山区", ""));
        click(c, R.id.tv_balance_pay);
        click(c, R.id.tv_go_pay);
        typePayPassword("111111");
        waitFor("the payment", () -> "余额支付成功".equals(toast()));
        // A successful balance payment returns to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        // The order paid from the balance has state 2, while the cancelled WeChat order in the
        // next test keeps state 1.
        assertEquals(2, order().getIntValue("state"));
        // The balance is stored as text with two decimals, read after 41 has been paid.
        assertEquals("159.00", server.getStore().table("users").get(2).getString("money"));

        // Reopens the main screen with the same token, then reaches the order list through the my
        // tab.
        MainActivity main = openMain("token-alice");
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_my);
        idle();
        click(main, R.id.tv_my_order);
        PersonalOrderActivity orders = follow(main, PersonalOrderActivity.class);
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.recycler_view);
        waitFor("the order", () -> list.getAdapter().getItemCount() > 0);
        // The list is laid out by hand so that its rows are bound before their texts are read; the
        // assertion message prints those texts.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("老张小馆", "待配送")));
    }

    @Test
    public void pickUpPaidByWeChatStaysUnpaid() {
        ConfirmOrderActivity c = confirm(0, 0);
        choose(c, R.id.tv_go_home);
        click(c, R.id.tv_wx_pay);
        click(c, R.id.tv_go_pay);
        // The pay call starts its activity through the application, so that intent is held on the
        // application's shadow, not the activity's; peek waits without taking it, and get then
        // takes it.
        waitFor("WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("支付已取消", toast());
        assertEquals(1, order().getIntValue("state"));
        // The pick-up order stores disdata 1.
        assertEquals(1, order().getIntValue("disdata"));
    }

    @Test
    public void wayPayTypePasswordAddressAndRangeAreChecked() {
        // The order count is kept to show that none of the refused attempts below stored an order.
        int placed = server.getStore().table("orders").size();
        ConfirmOrderActivity c = confirm(0, 0);
        // The checks run in this order: the way first, then the pay type, then the password.
        click(c, R.id.tv_go_pay);
        assertEquals("亲，未选择完配送方式哦", toast());
        choose(c, R.id.tv_go_home);
        click(c, R.id.tv_go_pay);
        assertEquals("还未选择支付方式", toast());
        click(c, R.id.tv_balance_pay);
        click(c, R.id.tv_go_pay);
        // "222222" is refused, while the first test's "111111" is accepted.
        typePayPassword("222222");
        waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        // Choosing delivery with no address shows a toast and opens AddressManagerActivity.
        choose(c, R.id.tv_delivery);
        waitFor("no address", () -> "还未添加地址".equals(toast()));
        assertEquals(AddressManagerActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());

        // This address, about one degree of latitude and longitude from the first test's point,
        // lies outside the delivery range.
        ConfirmOrderActivity far = confirm(23.5, 114.5);
        choose(far, R.id.tv_delivery);
        waitFor("the freight", () -> "超出配送范围".equals(toast()));
        // Clearing the toasts means the assertion after the pay tap can only pass on a toast
        // raised by that tap.
        ShadowToast.reset();
        click(far, R.id.tv_wx_pay);
        click(far, R.id.tv_go_pay);
        assertEquals("超出配送范围", toast());
        assertEquals(placed, server.getStore().table("orders").size());
    }
}
