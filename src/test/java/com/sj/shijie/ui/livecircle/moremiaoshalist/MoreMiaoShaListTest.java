/*
 * Pages the flash-sale list from the circle home, using goods copied by copyGoods(0, 10). It loads
 * more and refreshes, then checks that a row opens the goods and that the countdown stops when the
 * screen closes.
 */
package com.sj.shijie.ui.livecircle.moremiaoshalist;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;
import com.sj.shijie.ui.main.MainActivity;

import org.junit.Test;

public class MoreMiaoShaListTest extends CircleTest {

    @Test
    public void flashSaleGoodsPagedWithLoadMoreAndRefreshAndTheCountdownStopsOnClose() {
        copyGoods(0, 10);
        MainActivity main = openCircle("token-alice");
        click(main, R.id.ll_miaosha);
        MoreMiaoShaListActivity more = follow(main, MoreMiaoShaListActivity.class);
        RecyclerView rows = more.findViewById(R.id.recycler_view);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        pull(more, false);
        // The second page adds a single row, giving 11 in all.
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 11);
        pull(more, true);
        waitFor("the refresh", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals(GoodsDetailActivity.class.getName(), clickRow(more, rows, 0).getComponent().getClassName());
        assertCountdownStopsWith(more);
    }
}
