/*
 * Hosts the category goods list in a bare activity, then checks paging, word search through the
 * keyboard action, and the empty view. copyGoods(1, 10) adds enough goods that the first page
 * holds 10 and loading more brings the total to 12.
 */
package com.sj.shijie.ui.livecircle.goods_list;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.library.base.activity.BaseActivity;
import com.sj.shijie.R;
import com.sj.shijie.ui.livecircle.CircleTest;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GoodsListFragmentTest extends CircleTest {

    /** No screen of the app hosts this list: a bare screen does. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_recycler_view_refresh_load_more;
        }

        /**
         * Nothing to set up, because the fragment added later brings its own views.
         */
        @Override
        public void initViews() {
        }
    }

    @Test
    public void categoryGoodsPagedSearchedAndEmpty() {
        copyGoods(1, 10);
        // openMain runs with the token first; its returned screen is not used.
        openMain("token-alice");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        GoodsListFragment list = GoodsListFragment.newInstance("1");
        // commitNow attaches the fragment synchronously, so getView is already non-null on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        View root = list.getView();
        RecyclerView rows = root.findViewById(R.id.recycler_view);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        // false asks for the next page; the other list tests pass true to refresh.
        pull(root, false);
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 12);
        assertEquals(GoodsDetailActivity.class.getName(), clickRow(host, rows, 11).getComponent().getClassName());

        EditText search = root.findViewById(R.id.et_search);
        search.setText("红烧");
        // The search runs from the keyboard's search action, since the list offers no search
        // button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the goods found", () -> rows.getAdapter().getItemCount() == 1);
        search.setText("披萨");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no goods", () -> rows.getAdapter().getItemCount() == 0);
        // A search with no match must empty the list and also show tv_empty.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_empty).getVisibility());
    }
}
