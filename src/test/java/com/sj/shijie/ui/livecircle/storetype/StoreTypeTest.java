/*
 * Tests browsing stores by type. It seeds extra stores and picks a first-level and then a
 * second-level type. It opens the store list with the returned type, pages through it and opens
 * the last store.
 */
package com.sj.shijie.ui.livecircle.storetype;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.livecircle.storelist.StoreListActivity;

import org.junit.Test;

public class StoreTypeTest extends CircleTest {

    @Test
    public void typeThenItsStoresPagedOpenAStore() {
        // Adds 11 copies of stores row 1, each with a new id from 100 to 110, its own name and
        // category 21, so the list runs past one page.
        for (int i = 0; i < 11; i++) {
            JSONObject store = new JSONObject();
            store.putAll(server.getStore().table("stores").get(1));
            store.put("id", 100 + i);
            store.put("merchant_name", "便利店" + i);
            store.put("category_id", 21);
            server.getStore().table("stores").add(store);
        }
        openMain("token-alice");
        StoreTypeActivity types = open(StoreTypeActivity.class);
        RecyclerView one = types.findViewById(R.id.recycler_view_one), two = types.findViewById(R.id.recycler_view_two);
        waitFor("the types", () -> one.getAdapter().getItemCount() == 3 && two.getAdapter().getItemCount() == 2);
        // Choosing the second first-level type narrows the second list from 2 rows to 1.
        clickRow(types, one, 1);
        assertEquals(1, two.getAdapter().getItemCount());
        Intent next = clickRow(types, two, 0);
        StoreType type = next.getParcelableExtra("StoreType");
        assertEquals("便利店 2", type.getName() + " " + type.getParent_id());

        StoreListActivity list = open(StoreListActivity.class, next);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The first page fills 10 rows; pulling up loads the next page, which brings the count to
        // 12, so the second page adds 2.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        pull(list, false);
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 12);
        // Row 11 is the last of the 12, one that came with the second page.
        Intent store = clickRow(list, rows, 11);
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
    }
}
