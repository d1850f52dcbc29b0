/*
 * Checks the circle home's four lists once they have loaded: industries, flash sale, nearby goods
 * and hot goods. A tap on a row of each must then start the expected screen with the expected
 * extras. The wait covers all four lists, because each fills on its own.
 */
package com.sj.shijie.ui.livecircle.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;
import com.sj.shijie.ui.livecircle.morestoretype.MoreStoreTypeActivity;
import com.sj.shijie.ui.livecircle.search.SearchActivity;
import com.sj.shijie.ui.main.MainActivity;

import org.junit.Test;

public class FindTest extends CircleTest {

    @Test
    public void circleHomeShowsIndustriesFlashSaleNearbyAndSelfRunGoods() {
        MainActivity main = openCircle("token-alice");
        RecyclerView types = main.findViewById(R.id.recycler_view_type), ms = main.findViewById(R.id.recycler_view_ms),
                fj = main.findViewById(R.id.recycler_view_fj), hot = main.findViewById(R.id.recycler_view_hot);
        waitFor("the lists", () -> hot.getAdapter().getItemCount() > 0 && fj.getAdapter().getItemCount() > 0
                && ms.getAdapter().getItemCount() > 0 && types.getAdapter().getItemCount() > 1);
        // Four industry cells means the three seeded industries plus a last cell. That last cell,
        // at position 3, opens the full industry screen instead of a search.
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals(1, ms.getAdapter().getItemCount());
        assertEquals(2, fj.getAdapter().getItemCount());
        assertEquals(4, hot.getAdapter().getItemCount());
        // The list texts serve as the assert message, so a failure shows what the flash-sale row
        // actually holds.
        assertTrue(texts(ms).toString(), texts(ms).contains("¥19.90"));

        // Cell 0 starts the store search for its industry, and the intent carries the StoreType
        // parcelable named 美食.
        Intent type = clickRow(main, types, 0);
        assertEquals(SearchActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("美食", ((StoreType) type.getParcelableExtra("StoreType")).getName());
        assertEquals(MoreStoreTypeActivity.class.getName(), clickRow(main, types, 3).getComponent().getClassName());
        // A flash-sale row passes the whole goods as the goodsItem parcelable, not just an id.
        Intent goods = clickRow(main, ms, 0);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("红烧肉饭", ((GoodsItem) goods.getParcelableExtra("goodsItem")).getName());
        assertEquals(GoodsDetailActivity.class.getName(), clickRow(main, fj, 0).getComponent().getClassName());
        assertEquals(GoodsDetailActivity.class.getName(), clickRow(main, hot, 0).getComponent().getClassName());
    }
}
