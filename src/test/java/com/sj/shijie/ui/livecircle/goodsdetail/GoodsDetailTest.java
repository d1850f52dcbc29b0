/*
 * Checks the goods detail screen: choosing a kind and count before adding to the cart, buying now,
 * chatting, and the refusals. openFlashSaleGoods reaches the detail screen the way a user would.
 * chooseKind then works the latest kind dialog: it taps a kind, raises the count and optionally
 * confirms. Cart results are read back from the server's carts table, and a second goods screen
 * opened from the store checks that each screen adds only its own goods.
 */
package com.sj.shijie.ui.livecircle.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.R;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.ui.livecircle.confirmorder.ConfirmOrderActivity;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailTest;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.msg.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class GoodsDetailTest extends CircleTest {

    /** Opens the flash-sale goods (红烧肉饭) from the circle home, as a user would. */
    static GoodsDetailActivity openFlashSaleGoods(String token) {
        MainActivity main = openCircle(token);
        RecyclerView ms = main.findViewById(R.id.recycler_view_ms);
        waitFor("the flash sale", () -> ms.getAdapter().getItemCount() > 0);
        // open starts the screen from the intent the row click produced. Waiting for the name
        // makes sure the detail data has arrived before prices are read.
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, clickRow(main, ms, 0));
        waitFor("the goods", () -> "红烧肉饭".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        return detail;
    }

    /** Taps the kind at the position in the open kind dialog, "+" (plus) times, then confirm if asked. */
    static Dialog chooseKind(int position, int plus, boolean confirm) {
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView kinds = d.findViewById(R.id.recycler_view);
        // The list inside the dialog gets no layout pass here, so it is measured and laid out by
        // hand. Without that, findViewHolderForAdapterPosition returns null.
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1000, 1000);
        // A negative position taps no kind, which lets a caller reach the missing-kind check.
        if (position >= 0) kinds.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name).performClick();
        idle();
        // Each tap raises the count by one from its start of 1. For example, plus 2 gives 3.
        for (int i = 0; i < plus; i++) d.findViewById(R.id.tv_add).performClick();
        if (confirm) d.findViewById(R.id.tv_confirm).performClick();
        idle();
        return d;
    }

    @Test
    public void kindAndCountGoToCartBuyNowAndChatAndTheCountdownStopsOnClose() {
        GoodsDetailActivity detail = openFlashSaleGoods("token-alice");
        assertEquals("¥19.90", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.cl_limited_time).getVisibility());
        click(detail, R.id.tv_add_car);
        chooseKind(1, 2, true);
        // Kind 1 with two extra taps gives a count of 3, shown as 小份  3件.
        assertEquals("小份  3件", ((TextView) detail.findViewById(R.id.tv_have_selected)).getText().toString());
        waitFor("the cart", () -> "添加成功".equals(toast()));
        JSONObject line = server.getStore().table("carts").stream().filter(c -> "12".equals(c.getString("kind_id"))).findFirst().get();
        // The cart line for kind 12 must belong to user 3 and hold a number of 3.
        assertEquals("3:3", line.get("user_id") + ":" + line.get("number"));

        // Another goods, opened from the store with this one still open: only it goes to the cart.
        click(detail, R.id.tv_store);
        StoreDetailActivity store = follow(detail, StoreDetailActivity.class);
        // Tab 0 is the store's special-price list, and it holds one goods, 冻柠茶.
        RecyclerView special = StoreDetailTest.goods(store, 0);
        waitFor("the store's goods", () -> special.getAdapter().getItemCount() == 1);
        GoodsDetailActivity other = open(GoodsDetailActivity.class, clickRow(store, special, 0));
        waitFor("the other goods", () -> "冻柠茶".equals(((TextView) other.findViewById(R.id.tv_name)).getText().toString()));
        click(other, R.id.tv_add_car);
        // Position 0 with no extra taps adds one item of kind 21.
        chooseKind(0, 0, true);
        waitFor("its cart line", () -> server.getStore().table("carts").stream().anyMatch(c -> "21".equals(c.getString("kind_id"))));
        // Only this user's lines are collected, sorted as kind:number. The first goods must still
        // be at 3 and the second at 1, so adding from the second screen left the first line
        // unchanged.
        assertEquals("[12:3, 21:1]", server.getStore().table("carts").stream().filter(c -> "3".equals(c.getString("user_id")))
                .map(c -> c.get("kind_id") + ":" + c.get("number")).sorted().collect(java.util.stream.Collectors.toList()).toString());

        click(detail, R.id.tv_go_buy);
        // Buying now passes the first screen's choice to the order screen as a Cart list: store
        // 老张小馆, kind 12, number 3.
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        List<Cart> carts = buy.getParcelableArrayListExtra("carts");
        assertEquals("老张小馆", carts.get(0).getApply_name());
        assertEquals("12", carts.get(0).getGuige().get(0).getKind_id());
        assertEquals(3, carts.get(0).getGuige().get(0).getNumber());

        click(detail, R.id.tv_private_letters);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("toUserId"));
        assertCountdownStopsWith(detail);
    }

    @Test
    public void kindMustBeChosenCountStaysInStockAndOwnGoodsAreRefused() {
        GoodsDetailActivity detail = openFlashSaleGoods("token-alice");
        click(detail, R.id.tv_add_car);
        // Confirming with no kind chosen gives a toast, and the dialog is kept for the next steps.
        Dialog d = chooseKind(-1, 0, true);
        assertEquals("请选择商品规格", toast());
        // Ten taps from 1 would reach 11, but the count stops at 10 and the stock toast shows.
        chooseKind(0, 10, false);
        assertEquals("已超出库存", toast());
        assertEquals("10", ((TextView) d.findViewById(R.id.tv_select_count)).getText().toString());

        // The owner's own goods are refused with a toast as soon as add-to-cart is tapped.
        GoodsDetailActivity own = openFlashSaleGoods("token-owner");
        click(own, R.id.tv_add_car);
        assertEquals("这是自家商品", toast());
    }
}
