/*
 * Tests that a shop owner can put one kind of a dish on flash sale. It picks the dish from the
 * owner's goods tab, fills price and count for the only kind offered, confirms, and checks both
 * the server row and the flash-sale list screen.
 */
package com.sj.shijie.ui.livecircle.storedetail.setmiaosha;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.moremiaoshalist.MoreMiaoShaListActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailTest;

import org.junit.Test;

public class SetMiaoShaTest extends AppTest {

    @Test
    public void setFlashSaleOnAFreeKindThenShownInTheCircle() {
        MyStoreDetailActivity store = MyStoreDetailTest.openOwnStore();
        RecyclerView onSale = MyStoreDetailTest.goodsTab(store, 2);
        MyStoreDetailTest.waitRow(onSale, "红烧肉饭").findViewById(R.id.tv_miaosha).performClick();
        SetMiaoShaActivity set = follow(store, SetMiaoShaActivity.class);
        RecyclerView kinds = set.findViewById(R.id.recycler_view);
        // Exactly one kind row is offered even though the stored goods also has a kind at index 1,
        // so the screen lists fewer kinds than the goods holds.
        assertEquals(1, kinds.getChildCount());
        View kind = MyStoreDetailTest.row(kinds, "小份");
        ((EditText) kind.findViewById(R.id.et_special_price)).setText("12.00");
        ((EditText) kind.findViewById(R.id.et_special_count)).setText("5");
        click(set, R.id.tv_finish);
        confirmDialog();
        waitFor("the flash sale", set::isFinishing);
        assertEquals("设置成功", toast());
        // Kind index 1 of the first goods row is the one the single offered row maps to; its type
        // now marks the flash sale.
        JSONObject small = server.getStore().table("goods").get(0).getJSONArray("kind").getJSONObject(1);
        assertEquals("秒杀", small.getString("type"));

        MoreMiaoShaListActivity circle = open(MoreMiaoShaListActivity.class);
        // The price entered as 12.00 is shown with the currency sign and two decimals.
        MyStoreDetailTest.waitRow(circle.findViewById(R.id.recycler_view), "¥12.00");
    }
}
