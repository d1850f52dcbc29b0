/*
 * Checks the owner's own property listings. One listing is taken down through its button and a
 * confirm dialog, then opened for editing and released again, with the server's estates table
 * checked after each step.
 */
package com.sj.shijie.ui.personal.fangchanmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.fangchan.maifang.SellFangActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailTest;

import org.junit.Test;

public class FangChanManagerTest extends AppTest {

    @Test
    public void takeDownMyListingAndOpenItForEditing() {
        openMain("token-owner");
        FangChanManagerActivity mine = open(FangChanManagerActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        MyStoreDetailTest.waitRow(list, "华强商铺").findViewById(R.id.tv_up).performClick();
        idle();
        confirmDialog();
        assertNull(MyStoreDetailTest.row(list, "桃园小区"));
        // The take-down is done once a row shows the 上架 button text; the server row at index 1
        // then has status hidden.
        waitFor("the take-down", () -> MyStoreDetailTest.row(list, "上架") != null);
        assertEquals("hidden", server.getStore().table("estates").get(1).getString("status"));
        MyStoreDetailTest.row(list, "华强商铺").performClick();
        SellFangActivity edit = follow(mine, SellFangActivity.class);
        // The edit screen is filled from the existing listing, so its price field shows the stored
        // 180.
        assertEquals("180", ((TextView) edit.findViewById(R.id.et_input_price)).getText().toString());
        click(edit, R.id.tv_release);
        confirmDialog();
        waitFor("the saved listing", edit::isFinishing);
        JSONObject saved = server.getStore().table("estates").get(1);
        assertEquals("深圳市-福田区", saved.getString("city"));
        assertEquals(1, saved.getIntValue("estate_type"));
    }
}
