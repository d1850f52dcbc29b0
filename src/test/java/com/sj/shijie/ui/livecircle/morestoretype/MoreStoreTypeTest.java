/*
 * Checks the full industry screen. The first test reaches it from the home's last cell and checks
 * the search one industry opens. The second test grows the server seed through reflection so there
 * are more industries than the home grid shows, and checks that the last cell still opens the full
 * screen.
 */
package com.sj.shijie.ui.livecircle.morestoretype;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.sj.shijie.R;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.ui.livecircle.search.SearchActivity;
import com.sj.shijie.ui.main.MainActivity;

import org.junit.Test;

public class MoreStoreTypeTest extends CircleTest {

    @Test
    public void allIndustriesOpenTheStoreSearchOfOne() {
        MainActivity main = openCircle("token-alice");
        RecyclerView types = main.findViewById(R.id.recycler_view_type);
        waitFor("the industries", () -> types.getAdapter().getItemCount() == 4);
        MoreStoreTypeActivity more = open(MoreStoreTypeActivity.class, clickRow(main, types, 3));
        RecyclerView rows = more.findViewById(R.id.recycler_view);
        // The full screen lists the three seeded industries without the extra last cell.
        waitFor("the industries", () -> rows.getAdapter().getItemCount() == 3);
        Intent search = clickRow(more, rows, 1);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("超市", ((StoreType) search.getParcelableExtra("StoreType")).getName());
        // searchType 1 comes with an industry picked here; the intent default of 0 is what a
        // missing extra would give.
        assertEquals(1, search.getIntExtra("searchType", 0));
    }

    @Test
    public void tenIndustriesOrMoreStillEndWithTheAllCell() throws ReflectiveOperationException {
        // The seed field is private, so it is made accessible and its industries array is changed
        // in place.
        java.lang.reflect.Field seed = server.getStore().getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        JSONArray industries = ((JSONObject) seed.get(server.getStore())).getJSONArray("industries");
        for (int i = 0; i < 8; i++) {
            industries.add(new JSONObject().fluentPut("id", 40 + i).fluentPut("name", "行业" + i).fluentPut("child", new JSONArray()));
        }
        try {
            MainActivity main = openCircle("token-alice");
            RecyclerView types = main.findViewById(R.id.recycler_view_type);
            // Three seeded plus eight added gives 11 industries, but the grid shows 10 cells: nine
            // industries and the 全部分类 cell at position 9.
            waitFor("the industries", () -> types.getAdapter().getItemCount() == 10);
            Intent all = clickRow(main, types, 9);
            assertEquals("全部分类", ((TextView) types.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(MoreStoreTypeActivity.class.getName(), all.getComponent().getClassName());
        } finally {
            // Trims back to the first three industries even when an assertion fails, so other
            // tests see the usual seed.
            industries.subList(3, industries.size()).clear();
        }
    }
}
