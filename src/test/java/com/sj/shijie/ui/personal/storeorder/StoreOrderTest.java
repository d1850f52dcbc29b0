/*
 * Drives a store owner's order screens. placeOrder seeds paid orders of store 1 in a chosen state,
 * allOrders finds the list on the first pager page, and handle clicks a row's button, confirms and
 * waits for the server's answer toast. The first test ships an order, confirms a pick-up and
 * agrees to a refund, then opens the shipped order's detail. The second changes an order's stored
 * state behind an open detail to get the server's refusal, then refuses the refund.
 */
package com.sj.shijie.ui.personal.storeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.library.base.base.MyFragmentPagerAdapter;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailTest;
import com.sj.shijie.ui.personal.storeapply.StoreApplyTest;
import com.sj.shijie.ui.personal.storeorder.storeorderdetail.StoreOrderDetailActivity;

import org.junit.Test;

public class StoreOrderTest extends AppTest {

    /** An order of 红烧肉饭 (小份) that 李小花 placed at store 1 and paid, now in the given state. */
    public static JSONObject placeOrder(int id, int state, boolean pickUp) {
        JSONObject o = JSON.parseObject("{\"user_id\":3,\"apply_id\":1,\"freight\":\"0.00\",\"allmoney\":\"18.00\","
                + "\"paytype\":\"money\",\"createtime\":\"2024-06-01 12:00:00\",\"paytime\":\"2024-06-01 12:01:00\","
                + "\"kind\":[{\"product_id\":\"1\",\"kind_id\":\"12\",\"number\":1,\"price\":\"18.00\",\"p_name\":\"红烧肉饭\",\"k_name\":\"小份\",\"images\":\"/static/g1.png\"}]}");
        o.put("id", id);
        // The order number appends the id to a fixed prefix, so 9001 gives the SJ20240601009001
        // asserted in the first test.
        o.put("order_no", "SJ2024060100" + id);
        o.put("state", state);
        o.put("prev_state", 2);
        // disdata is 1 for pick-up and 2 otherwise.
        o.put("disdata", pickUp ? 1 : 2);
        server.getStore().table("orders").add(o);
        return o;
    }

    private static RecyclerView allOrders(StoreOrderActivity orders) {
        ViewPager pages = orders.findViewById(R.id.view_pager);
        // Page 0 shows all orders, so orders in every state are found in this one list.
        return ((MyFragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Finds the row whose state label matches, clicks the given button, idles so the confirmation
     * dialog appears, confirms it and waits until the toast equals done.
     */
    private static void handle(RecyclerView list, String orderState, int button, String done) {
        View row = MyStoreDetailTest.waitRow(list, orderState);
        row.findViewById(button).performClick();
        idle();
        confirmDialog();
        waitFor(done, () -> done.equals(toast()));
    }

    @Test
    public void shipConfirmPickUpAndRefundThenOneOrdersDetail() {
        // States 2, 4 and 6 are the ones whose rows read 待配送, 待自提 and 申请退款中.
        JSONObject ship = placeOrder(9001, 2, false), pick = placeOrder(9002, 4, true), refund = placeOrder(9003, 6, false);
        MainActivity main = StoreApplyTest.clickOnPersonalTab("token-owner", R.id.tv_store_order);
        StoreOrderActivity orders = follow(main, StoreOrderActivity.class);
        RecyclerView all = allOrders(orders);
        handle(all, "待配送", R.id.tv_handle1, "已发货");
        // Shipping moves 2 to 3, confirming pick-up moves 4 to 5, and agreeing to the refund moves
        // 6 to 8.
        assertEquals(3, ship.getIntValue("state"));
        handle(all, "待自提", R.id.tv_handle1, "成功确认自提");
        assertEquals(5, pick.getIntValue("state"));
        handle(all, "申请退款中", R.id.tv_handle1, "同意成功");
        assertEquals(8, refund.getIntValue("state"));
        // The 18.00 refund is added to users row 2's balance, giving 218.00, so that balance was
        // 200.00 before.
        assertEquals("218.00", server.getStore().table("users").get(2).getString("money"));
        MyStoreDetailTest.waitRow(all, "退款成功");

        // The shipped order's row now reads 配送中, and clicking it opens its detail.
        MyStoreDetailTest.waitRow(all, "配送中").performClick();
        StoreOrderDetailActivity detail = follow(orders, StoreOrderDetailActivity.class);
        waitFor("the detail", () -> "配送中".equals(((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString()));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("买家：李小花"));
        assertEquals("订单编号：SJ20240601009001", ((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString());
    }

    @Test
    public void refusedRefundAndAStaleActionShowTheServersAnswer() {
        JSONObject refund = placeOrder(9004, 6, false);
        MainActivity main = StoreApplyTest.clickOnPersonalTab("token-owner", R.id.tv_store_order);
        StoreOrderActivity orders = follow(main, StoreOrderActivity.class);
        MyStoreDetailTest.waitRow(allOrders(orders), "申请退款中").performClick();
        StoreOrderDetailActivity detail = follow(orders, StoreOrderDetailActivity.class);
        waitFor("the detail", () -> detail.findViewById(R.id.tv_handle2).getVisibility() == View.VISIBLE);
        // Setting state 8 while the detail still offers the refund actions makes the server
        // refuse, and putting it back to 6 lets the refusal go through.
        refund.put("state", 8);
        click(detail, R.id.tv_handle2);
        confirmDialog();
        waitFor("the refusal", () -> "当前订单状态不能进行此操作".equals(toast()));
        refund.put("state", 6);
        click(detail, R.id.tv_handle2);
        confirmDialog();
        waitFor("the refusal", () -> "已拒绝".equals(toast()));
        assertEquals(7, refund.getIntValue("state"));
        waitFor("the detail reloaded", () -> "已拒绝".equals(((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString()));
        // Once the refund is refused, the reloaded detail hides its second button.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_handle2).getVisibility());
    }
}
