/*
 * Tests changing a dish's special price from the owner's store screen: an empty price is refused
 * at once, a price that is not low enough is refused by the server after confirming, and a lower
 * one is saved.
 */
package com.sj.shijie.ui.livecircle.storedetail.setspecialprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailTest;

import org.junit.Test;

public class SetSpecialPriceTest extends AppTest {

    @Test
    public void changeASpecialPriceOnlyBelowThePrice() {
        MyStoreDetailActivity store = MyStoreDetailTest.openOwnStore();
        RecyclerView special = MyStoreDetailTest.goodsTab(store, 0);
        MyStoreDetailTest.waitRow(special, "冻柠茶").performClick();
        SetSpecialPriceActivity set = follow(store, SetSpecialPriceActivity.class);
        EditText price = ((RecyclerView) set.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.et_special_price);
        // The field opens with the current special price filled in.
        assertEquals("9.90", price.getText().toString());
        price.setText("");
        click(set, R.id.tv_finish);
        // The empty case is read straight after the click with no dialog, so it is checked before
        // any confirm step.
        assertEquals("还未设置任何一个规格特价", toast());

        price.setText("12.50");
        click(set, R.id.tv_finish);
        confirmDialog();
        // This refusal arrives only after the confirm dialog, so it is polled for, and the screen
        // must stay open.
        waitFor("the refusal", () -> "特价价格需低于原价".equals(toast()));
        assertFalse(set.isFinishing());

        price.setText("8.80");
        click(set, R.id.tv_finish);
        confirmDialog();
        waitFor("the change", set::isFinishing);
        assertEquals("修改成功", toast());
        // The saved price sits on goods row 1, kind 0, kept as the string entered.
        assertEquals("8.80", server.getStore().table("goods").get(1).getJSONArray("kind").getJSONObject(0).getString("attrprice"));
    }
}
