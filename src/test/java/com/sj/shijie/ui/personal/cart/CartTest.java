/*
 * Exercises the cart screen, which groups lines by store. openCart seeds cart lines on the server
 * and walks from the personal tab into the cart, and row finds a view inside the nested store and
 * kind lists. The first test deletes a line, chooses lines, raises a count and checks the totals,
 * the select-all label and the lines handed on to order confirmation. The second checks refusals
 * for settling with nothing chosen, reducing below one, and deleting a line already gone from the
 * server.
 */
package com.sj.shijie.ui.personal.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.R;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.ui.livecircle.confirmorder.ConfirmOrderActivity;
import com.sj.shijie.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class CartTest extends CircleTest {

    /** Puts lines (kind id, number) into alice's cart, then opens it from the personal tab. */
    public static CartActivity openCart(int... kindAndNumber) {
        // Arguments come in (kind id, number) pairs, so i steps by 2. For openCart(12, 2, 21, 1,
        // 41, 3) three lines get ids 9000, 9002 and 9004, all with user_id 3.
        for (int i = 0; i < kindAndNumber.length; i += 2) {
            JSONObject line = new JSONObject();
            line.put("id", 9000 + i);
            line.put("user_id", 3);
            line.put("kind_id", kindAndNumber[i]);
            line.put("number", kindAndNumber[i + 1]);
            server.getStore().table("carts").add(line);
        }
        MainActivity main = openMain("token-alice");
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_my);
        idle();
        click(main, R.id.tv_go_cart);
        CartActivity cart = follow(main, CartActivity.class);
        RecyclerView stores = cart.findViewById(R.id.recycler_view);
        // Expects two store groups when more than one pair is given and one otherwise, so callers
        // must pick kinds whose stores give that count.
        waitFor("the cart", () -> stores.getAdapter().getItemCount() == (kindAndNumber.length > 2 ? 2 : 1));
        return cart;
    }

    /** The view of a cart screen row: the store at s, or its kind line k (k >= 0). */
    public static View row(CartActivity cart, int s, int k, int id) {
        RecyclerView stores = cart.findViewById(R.id.recycler_view);
        // Measuring and laying out with fixed bounds makes the list bind its holders, so
        // findViewHolderForAdapterPosition can return the row. The nested kind list is laid out
        // the same way below.
        stores.measure(0, 0);
        stores.layout(0, 0, 1000, 3000);
        View store = stores.findViewHolderForAdapterPosition(s).itemView;
        // A negative k returns a view from the store row itself, such as its name, select box or
        // kind list.
        if (k < 0) return store.findViewById(id);
        RecyclerView kinds = store.findViewById(R.id.recycler_view);
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1000, 1000);
        return kinds.findViewHolderForAdapterPosition(k).itemView.findViewById(id);
    }

    static String text(CartActivity cart, int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    @Test
    public void cartByStoreCountsDeleteAndSettleChosenLines() {
        CartActivity cart = openCart(12, 2, 21, 1, 41, 3);
        assertEquals("老张小馆", ((TextView) row(cart, 0, -1, R.id.tv_store_name)).getText().toString());
        row(cart, 0, 1, R.id.tv_delete).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the deletion", () -> "删除成功".equals(toast()));
        assertFalse(server.getStore().table("carts").stream().anyMatch(c -> c.getIntValue("kind_id") == 21));
        waitFor("the reload", () -> ((RecyclerView) row(cart, 0, -1, R.id.recycler_view)).getAdapter().getItemCount() == 1);

        // Choosing store 0 picks its remaining line, kind 12 × 2. ¥36.00 means ¥18.00 each, and
        // one tap on add gives 3 × 18 = ¥54.00 with a count of 3.
        row(cart, 0, -1, R.id.img_selected).performClick();
        idle();
        assertEquals("合计：¥36.00", text(cart, R.id.tv_count_price));
        row(cart, 0, 0, R.id.tv_add).performClick();
        idle();
        assertEquals("合计：¥54.00", text(cart, R.id.tv_count_price));
        assertEquals("结算(3)", text(cart, R.id.tv_settlement));
        // Choosing store 1's only line, kind 41 × 3, adds ¥6.00 for ¥60.00, and with every line
        // chosen the select-all label shows as checked.
        row(cart, 1, 0, R.id.img_selected).performClick();
        idle();
        assertEquals("☑ 全选", text(cart, R.id.tv_select_all));
        assertEquals("合计：¥60.00", text(cart, R.id.tv_count_price));

        click(cart, R.id.tv_settlement);
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The chosen lines travel as a parcelable list with one Cart per store in screen order.
        // The first holds the count raised to 3; the second holds kind 41.
        List<Cart> carts = next.getParcelableArrayListExtra("carts");
        assertEquals(2, carts.size());
        assertEquals(3, carts.get(0).getGuige().get(0).getNumber());
        assertEquals("41", carts.get(1).getGuige().get(0).getKind_id());
    }

    @Test
    public void nothingChosenCountNotBelowOneAndGoneLineRefused() {
        CartActivity cart = openCart(12, 1);
        click(cart, R.id.tv_settlement);
        assertEquals("请选择商品", toast());
        // The line's count is 1, so reduce is refused and the toast is read at once, without
        // waiting.
        row(cart, 0, 0, R.id.tv_reduce).performClick();
        assertEquals("最少购买一件哦", toast());
        // Emptying the server table before the delete is confirmed means the server finds no such
        // line, which brings the not-found toast.
        server.getStore().table("carts").clear();
        row(cart, 0, 0, R.id.tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the refusal", () -> "购物车商品不存在".equals(toast()));
    }
}
