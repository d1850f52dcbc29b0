/*
 * Seeds the server's orders table with a buyer's orders in several states and walks the order list
 * and detail screens through the action each state offers: showing the pick-up code, paying again,
 * cancelling, confirming receipt and asking for a refund. order builds every order from one JSON
 * template and adds that same object to the table, so the test reads the server's changes straight
 * from the returned object. Each detail screen is opened from a row of the single list activity,
 * which stays open for the whole test.
 */
package com.sj.shijie.ui.personal.personalorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.PersonalTest;
import com.sj.shijie.ui.personal.personalorder.personorderdetail.PersonOrderDetailActivity;
import com.sj.shijie.ui.livecircle.confirmorder.ConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class PersonalOrderTest extends PersonalTest {

    /** An order of alice's at 老张小馆, as the server keeps a placed one. */
    private static JSONObject order(int id, int state, int disdata) {
        // The template uses single quotes, which fastjson's parser accepts; id, state and disdata
        // are set after parsing, so orders differ only in those.
        JSONObject o = JSON.parseObject("{'order_no':'SJ" + id + "','user_id':3,'apply_id':1,'freight':'0.00',"
                + "'allmoney':'18.00','paytype':'money','createtime':'2024-06-01 12:00:00','paytime':'2024-06-01 12:01:00',"
                + "'kind':[{'product_id':'1','kind_id':'12','number':1,'price':'18.00','p_name':'红烧肉饭','k_name':'小份','images':'/static/g1.png'}],"
                + "'addres':{'id':'1','name':'李小花','tel':'13800000003','city':'深圳市南山区','addres':'桃园路8号'}}");
        o.put("id", id);
        o.put("state", state);
        // disdata 1 and 2 are the same two values that StoreOrderTest.placeOrder uses for pick-up
        // and delivery.
        o.put("disdata", disdata);
        // The returned object is the one kept in the table, so assertions on it see whatever the
        // server later writes.
        server.getStore().table("orders").add(o);
        return o;
    }

    private static PersonOrderDetailActivity openRow(PersonalOrderActivity list, String text) {
        // This row is the shared helper that takes a root view and a list id, and tap clicks the
        // row it returns.
        tap(row(list.getWindow().getDecorView(), R.id.recycler_view, text));
        return follow(list, PersonOrderDetailActivity.class);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOrdersAndPaysAgainCancelsConfirmsRefundsAndShowsTheCode() {
        List<JSONObject> orders = server.getStore().table("orders");
        // States 1, 3 and 4 are the ones whose rows read 待支付, 配送中 and 待自提, and the lookups below
        // use those labels.
        JSONObject unpaid = order(1, 1, 1), sent = order(2, 3, 2), pickup = order(3, 4, 1);
        MainActivity main = openMe("token-alice");
        click(main, R.id.tv_my_order);
        PersonalOrderActivity list = follow(main, PersonalOrderActivity.class);
        View pickupRow = row(list.getWindow().getDecorView(), R.id.recycler_view, "待自提");
        assertTrue(texts(pickupRow).contains("查看二维码"));

        // On a pick-up row the second button shows a dialog, and the wait holds until that dialog
        // and its code image both exist.
        tap(pickupRow.findViewById(R.id.tv_handle2));
        waitFor("the pick-up code", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.img_qr_code) != null);
        ShadowDialog.getLatestDialog().dismiss();

        PersonOrderDetailActivity detail = openRow(list, "待支付");
        waitFor("the detail", () -> "去支付".equals(text(detail, R.id.tv_handle1)));
        assertEquals("订单编号：SJ1", text(detail, R.id.tv_order_num));
        click(detail, R.id.tv_handle1);
        // Paying again only starts the confirm-order screen; the test checks the started intent
        // without opening it, so the detail stays the current screen.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), pay.getComponent().getClassName());
        click(detail, R.id.tv_handle2);
        confirmDialog();
        // Cancelling removes the order from the server's table instead of changing its state,
        // which the next assertion checks.
        waitFor("the cancel", () -> "取消成功".equals(toast()));
        assertTrue(!orders.contains(unpaid));

        PersonOrderDetailActivity sentDetail = openRow(list, "配送中");
        waitFor("the detail", () -> "确认收货".equals(text(sentDetail, R.id.tv_handle1)));
        assertEquals("李小花", text(sentDetail, R.id.tv_name));
        click(sentDetail, R.id.tv_handle1);
        confirmDialog();
        waitFor("the receipt", () -> "已完成".equals(text(sentDetail, R.id.tv_order_state)));
        // Confirming receipt moves the order from state 3 to 5, and the detail shows its money pay
        // type as a balance payment.
        assertEquals(5, sent.getIntValue("state"));
        assertEquals("支付方式：余额支付", text(sentDetail, R.id.tv_order_pay_way));

        PersonOrderDetailActivity pickupDetail = openRow(list, "待自提");
        waitFor("the detail", () -> "申请退款".equals(text(pickupDetail, R.id.tv_handle1)));
        click(pickupDetail, R.id.tv_handle1);
        waitFor("the reasons", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        // Confirms the first refund reason and then the confirmation dialog; state 4 becomes 6 and
        // the reason text is stored under the key name.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        confirmDialog();
        waitFor("the refund", () -> "取消申请退款".equals(text(pickupDetail, R.id.tv_handle1)));
        assertEquals(6, pickup.getIntValue("state"));
        assertEquals("不想要了", pickup.getString("name"));
    }
}
