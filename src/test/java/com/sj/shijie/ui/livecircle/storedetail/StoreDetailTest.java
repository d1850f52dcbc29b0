/*
 * Checks the store detail screen and the search inside a store. openStore signs in with a token,
 * starts the screen for a store id, and waits for the name to load. goods finds the list behind
 * one of the goods tabs through the fragment arguments. The first test covers the store info, the
 * three goods tabs, following and unfollowing, and the appraise link. The second test covers the
 * search inside store 2.
 */
package com.sj.shijie.ui.livecircle.storedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;
import com.sj.shijie.ui.livecircle.storedetail.appraisestore.AppraiseStoreActivity;
import com.sj.shijie.ui.livecircle.storedetail.goods.GoodsFragment;
import com.sj.shijie.ui.livecircle.storedetail.storesearch.StoreSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class StoreDetailTest extends CircleTest {

    public static StoreDetailActivity openStore(String token, String id) {
        openMain(token);
        StoreDetailActivity s = open(StoreDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("id", id));
        // The store name fills only after the data loads, so a non-empty name marks the screen as
        // ready.
        waitFor("the store", () -> text(s, R.id.tv_store_name).length() > 0);
        return s;
    }

    public static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The goods list of the store's goods tab at the index (0 special price, 1 flash sale, 2 all). */
    public static RecyclerView goods(StoreDetailActivity s, int tab) {
        GoodsFragment goods = (GoodsFragment) s.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsFragment).findFirst().get();
        ((ViewPager) goods.getView().findViewById(R.id.viewpager)).setCurrentItem(tab);
        idle();
        List<Fragment> lists = goods.getChildFragmentManager().getFragments();
        // Tabs map to fragment arguments as follows. Tab 2 is flag 0 with type 1. Tab 0 is flag 1
        // with type 2. Tab 1 is flag 1 with type 1.
        return lists.stream().filter(f -> f.getArguments().getInt("flag") == (tab == 2 ? 0 : 1)
                && f.getArguments().getString("type").equals(tab == 0 ? "2" : "1")).findFirst().get()
                .getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void storeInfoGoodsByKindFocusAndAppraise() {
        StoreDetailActivity s = openStore("token-alice", "1");
        assertEquals("老张小馆", text(s, R.id.tv_store_name));
        assertEquals("深圳市-南山区科技园路1号", text(s, R.id.tv_navigation));
        RecyclerView all = goods(s, 2);
        waitFor("all goods", () -> all.getAdapter().getItemCount() == 2);
        RecyclerView special = goods(s, 0);
        waitFor("special price goods", () -> special.getAdapter().getItemCount() == 1);
        assertTrue(texts(special).toString(), texts(special).contains("冻柠茶"));
        RecyclerView flash = goods(s, 1);
        waitFor("flash sale goods", () -> flash.getAdapter().getItemCount() == 1);
        assertEquals(GoodsDetailActivity.class.getName(), clickRow(s, flash, 0).getComponent().getClassName());

        // Following flips the button to 已关注 and makes the fan count 1. A second tap unfollows, and
        // the storeFollows table must then be empty.
        click(s, R.id.tv_focus2);
        waitFor("the focus", () -> "已关注".equals(text(s, R.id.tv_focus2)));
        assertEquals("粉丝：1", text(s, R.id.tv_get_focus));
        click(s, R.id.tv_focus2);
        waitFor("the unfocus", () -> "关注".equals(text(s, R.id.tv_focus2)));
        assertTrue(server.getStore().table("storeFollows").isEmpty());

        click(s, R.id.tv_comment);
        Intent appraise = shadowOf(s).getNextStartedActivity();
        assertEquals(AppraiseStoreActivity.class.getName(), appraise.getComponent().getClassName());
        // The appraise screen gets the store id as storeId rather than id.
        assertEquals("1", appraise.getStringExtra("storeId"));
    }

    @Test
    public void searchInTheStore() {
        openMain("token-alice");
        // Store 2 holds two goods, and the word 水 narrows them to one.
        StoreSearchActivity s = open(StoreSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreSearchActivity.class).putExtra("id", "2"));
        RecyclerView rows = s.findViewById(R.id.recycler_view);
        waitFor("the store's goods", () -> rows.getAdapter().getItemCount() == 2);
        click(s, R.id.tv_search);
        // An empty word is refused with a toast, as on the industry search.
        assertEquals("请输入搜索内容", toast());
        ((EditText) s.findViewById(R.id.et_search)).setText("水");
        click(s, R.id.tv_search);
        waitFor("the goods found", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(GoodsDetailActivity.class.getName(), clickRow(s, rows, 0).getComponent().getClassName());
    }
}
