/*
 * Drives a store owner's own store page through its goods tabs and the goods search screen,
 * checking each action against the test server's goods table. goodsTab goes into the outer pager's
 * first page and then into its inner pager, row scrolls a list until it finds a bound row with the
 * given text, and waitRow polls until that row appears. openOwnStore and these helpers are static
 * so that other store tests reuse them. The test takes one item down, deletes a flash-sale entry,
 * then searches and puts an item up, relying on the order of fixture goods rows 0, 1 and 2.
 */
package com.sj.shijie.ui.personal.mystoredetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.library.base.base.MyFragmentPagerAdapter;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.mystoredetail.mystoresearch.MyStoreSearchActivity;
import com.sj.shijie.ui.personal.storeapply.StoreApplyTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyStoreDetailTest extends AppTest {

    /** The list of one goods tab (0 特价, 1 秒杀, 2 已上架, 3 已下架), after showing it. */
    public static RecyclerView goodsTab(MyStoreDetailActivity store, int tab) {
        // The outer pager's page 0 is the goods page, and its fragment view must already exist, so
        // the store screen must have been shown before this is called.
        ViewPager outer = store.findViewById(R.id.viewpager);
        View goods = ((MyFragmentPagerAdapter) outer.getAdapter()).getItem(0).getView();
        ViewPager inner = goods.findViewById(R.id.viewpager);
        // Setting the tab and then idling lets the pager create that tab's fragment; without the
        // idle, getView on the next line could still be null.
        inner.setCurrentItem(tab);
        idle();
        return ((MyFragmentPagerAdapter) inner.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler_view);
    }

    /** The row of a list that shows the given text, or null. */
    public static View row(RecyclerView list, String text) {
        // A list with no adapter yet counts as zero rows, so row returns null instead of throwing.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // Scrolls each row into view, as a user would, so rows below the fold are found too.
            list.scrollToPosition(i);
            // Measuring and laying out by hand makes the list bind the row it just scrolled to,
            // because findViewHolderForAdapterPosition returns only holders that are bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    public static View waitRow(RecyclerView list, String text) {
        // The predicate throws away the view it finds, so the row is looked up again once it is
        // known to be there.
        waitFor(text, () -> row(list, text) != null);
        return row(list, text);
    }

    public static MyStoreDetailActivity openOwnStore() {
        // With the owner's token, the store entry on the personal tab opens the store detail
        // rather than the application form.
        MainActivity main = StoreApplyTest.clickOnPersonalTab("token-owner", R.id.tv_bs_come);
        return follow(main, MyStoreDetailActivity.class);
    }

    @Test
    public void goodsByKindTakeDownDeleteFlashSaleAndSearch() {
        MyStoreDetailActivity store = openOwnStore();
        RecyclerView onSale = goodsTab(store, 2);
        waitRow(onSale, "红烧肉饭");
        waitRow(onSale, "冻柠茶").findViewById(R.id.tv_up_down).performClick();
        waitFor("the take-down", () -> row(onSale, "冻柠茶") == null);
        // Goods row 1 is the item just taken down; its stored state becomes 0, and it then shows
        // under tab 3.
        assertEquals(0, server.getStore().table("goods").get(1).getIntValue("state"));
        waitRow(goodsTab(store, 3), "冻柠茶");

        RecyclerView flash = goodsTab(store, 1);
        waitRow(flash, "红烧肉饭").findViewById(R.id.tv_delte_huodong).performClick();
        idle();
        // Deleting a flash-sale entry asks for confirmation, and the idle before this lets that
        // dialog appear.
        confirmDialog();
        waitFor("the deletion", () -> row(flash, "红烧肉饭") == null);
        // Deletion clears the type of the first kind of goods row 0 rather than removing the goods
        // row.
        assertNull(server.getStore().table("goods").get(0).getJSONArray("kind").getJSONObject(0).get("type"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStoreSearchActivity.class).putExtra("id", "1");
        MyStoreSearchActivity search = open(MyStoreSearchActivity.class, intent);
        click(search, R.id.tv_search);
        // An empty search is refused on the device with a toast, so it needs no wait.
        assertEquals("请输入搜索内容", toast());
        ((EditText) search.findViewById(R.id.et_search)).setText("鸡");
        click(search, R.id.tv_search);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitRow(found, "卤鸡腿").findViewById(R.id.tv_up_down).performClick();
        // Putting the item up sets its state to 1, and its row's button then reads 下架.
        waitFor("the put-up", () -> server.getStore().table("goods").get(2).getIntValue("state") == 1);
        waitRow(found, "下架");
        waitFor("only the found goods", () -> !texts(found).contains("冻柠茶"));
        assertTrue(texts(found).contains("¥8.00"));
    }
}
