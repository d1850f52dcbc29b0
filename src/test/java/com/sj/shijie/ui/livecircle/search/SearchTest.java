/*
 * Checks the store and goods search opened from an industry. openFoodStores lands on the store
 * list of the first industry. find types a word and taps search, and chooseInSpinner switches what
 * is searched through the spinner's popup list. The tests cover opening a store or a goods, a word
 * that narrows the list, the empty-word refusal, and empty results in both modes.
 */
package com.sj.shijie.ui.livecircle.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SearchTest extends CircleTest {

    /** Opens the search from the circle home's first industry (美食), listing its stores. */
    static SearchActivity openFoodStores() {
        MainActivity main = openCircle("token-alice");
        RecyclerView types = main.findViewById(R.id.recycler_view_type);
        waitFor("the industries", () -> types.getAdapter().getItemCount() > 1);
        SearchActivity search = open(SearchActivity.class, clickRow(main, types, 0));
        // Waiting for at least one store row makes sure the first load is done before the tests
        // count rows.
        waitFor("the stores", () -> rows(search).getAdapter().getItemCount() > 0);
        return search;
    }

    static RecyclerView rows(SearchActivity s) {
        return s.findViewById(R.id.recycler_view);
    }

    static void find(SearchActivity s, String word) {
        ((EditText) s.findViewById(R.id.et_search)).setText(word);
        click(s, R.id.tv_search);
    }

    static void chooseInSpinner(SearchActivity s, int position) {
        click(s, R.id.nice_spinner);
        // The spinner shows its choices in a popup window. The list is searched for inside the
        // latest popup's content, not found by id.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        // The click is sent to the list without a row view; position 0 switches the search from
        // stores to goods.
        list.performItemClick(null, position, position);
        idle();
    }

    static ListView findList(android.view.View v) {
        // A depth-first search that returns the first ListView it finds. It gives null when there
        // is none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    @Test
    public void industryStoresThenGoodsByWordOpenStoreOrGoods() {
        SearchActivity s = openFoodStores();
        assertEquals(1, rows(s).getAdapter().getItemCount());
        Intent store = clickRow(s, rows(s), 0);
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store row passes its id as a string extra.
        assertEquals("1", store.getStringExtra("id"));

        chooseInSpinner(s, 0);
        // Switching to goods shows the industry's two goods; the word 柠 then narrows them to one.
        waitFor("the goods", () -> rows(s).getAdapter().getItemCount() == 2);
        find(s, "柠");
        waitFor("the goods found", () -> rows(s).getAdapter().getItemCount() == 1);
        Intent goods = clickRow(s, rows(s), 0);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
    }

    @Test
    public void emptyWordRefusedAndNoResultShowsEmpty() {
        SearchActivity s = openFoodStores();
        find(s, "");
        // An empty word is refused with a toast before any search is sent.
        assertEquals("请输入搜索内容", toast());
        find(s, "披萨");
        waitFor("no store", () -> rows(s).getAdapter().getItemCount() == 0);
        // A word with no match empties both the store list and, after the switch, the goods list.
        chooseInSpinner(s, 0);
        find(s, "披萨");
        waitFor("no goods", () -> rows(s).getAdapter().getItemCount() == 0);
    }
}
