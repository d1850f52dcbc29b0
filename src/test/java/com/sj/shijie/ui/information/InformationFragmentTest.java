/*
 * Drives the articles tab of the main screen and supplies helpers that other tests reuse:
 * openArticles reaches the tab, shownList finds the list of the page on screen, row scrolls that
 * list to a titled row, and likes reads that row's like label. The helpers build on one another,
 * since row needs shownList and shownList needs the pager pages that openArticles waits for. The
 * test seeds the server's store, then checks the category titles, toggling a like, paging with
 * load-more, a refresh after rows are removed, and the first page's list.
 */
package com.sj.shijie.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.main.MainActivity;

import org.junit.Test;

public class InformationFragmentTest extends AppTest {

    /** Opens the app's articles tab and waits for its category tabs. */
    public static InformationFragment openArticles(String token) {
        MainActivity main = openMain(token);
        waitFor("the tabs", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_news);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof InformationFragment) {
                ViewPager pager = f.getView().findViewById(R.id.viewpager);
                // The pager gets its adapter only once the categories are set, so a null adapter
                // means they have not loaded; the method returns only after they have.
                waitFor("the categories", () -> pager.getAdapter() != null);
                return (InformationFragment) f;
            }
        // Reached when no attached fragment is an InformationFragment after the tab switch.
        throw new AssertionError("no articles tab");
    }

    /** The list of the page shown. */
    public static RecyclerView shownList(InformationFragment f) {
        // A ViewPager keeps neighbouring pages attached, so being visible and holding the
        // user-visible hint together pick out the page on screen.
        for (Fragment c : f.getChildFragmentManager().getFragments())
            if (c.isVisible() && c.getUserVisibleHint()) return c.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no page shown");
    }

    /** The row of the shown list whose title is the given text, scrolled into view. */
    public static View row(InformationFragment f, String title) {
        RecyclerView list = shownList(f);
        // Each position is scrolled to and idled so that its holder gets bound; a position still
        // off screen gives a null holder and is skipped. The first row with a matching title wins,
        // and null is returned when none matches, which callers poll through waitFor.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            TextView t = h == null ? null : h.itemView.findViewById(R.id.tv_zx_title);
            if (t != null && title.equals(t.getText().toString())) return h.itemView;
        }
        return null;
    }

    /** The like count a row shows and whether it is marked liked, e.g. "1 liked"; "" while not shown. */
    static String likes(InformationFragment f, String title) {
        View r = row(f, title);
        if (r == null) return "";
        TextView like = r.findViewById(R.id.tv_zx_like);
        // For example, a label "1" that is selected gives "1 liked", and "0" unselected gives "0".
        return like.getText() + (like.isSelected() ? " liked" : "");
    }

    @Test
    public void categoriesListsPagingAndLikes() {
        // Seeds one likes row, held in the variable follow, from user 3 to user 2 with typedata 3;
        // the first page's list at the end is expected to hold one post because of it.
        JSONObject follow = new JSONObject();
        follow.put("user_id", 3);
        follow.put("to_id", 2);
        follow.put("typedata", 3);
        server.getStore().table("likes").add(follow);
        InformationFragment info = openArticles("token-alice");
        ViewPager pager = info.getView().findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // The pager opens on the "推荐" page, and index 3 is the "美食" page used for paging below.
        assertEquals("推荐", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertEquals("美食", pager.getAdapter().getPageTitle(3));
        waitFor("the recommended list", () -> row(info, "南山周末好去处") != null);
        assertEquals("0", likes(info, "南山周末好去处"));

        // The row is looked up again before each click, because scrolling and rebinding can hand
        // the title to another view; waiting on the label shows the server's answer arrived.
        row(info, "南山周末好去处").findViewById(R.id.tv_zx_like).performClick();
        waitFor("the like", () -> "1 liked".equals(likes(info, "南山周末好去处")));
        row(info, "南山周末好去处").findViewById(R.id.tv_zx_like).performClick();
        waitFor("the unlike", () -> "0".equals(likes(info, "南山周末好去处")));

        // Ten copies of article 1 with ids 100 to 109 give the "美食" page 11 rows: the first page
        // shows 10 and load-more brings the total to 11.
        for (int i = 0; i < 10; i++) {
            JSONObject a = new JSONObject();
            a.putAll(server.getStore().table("articles").get(1));
            a.put("id", 100 + i);
            a.put("content", "美食" + i);
            server.getStore().table("articles").add(a);
        }
        pager.setCurrentItem(3);
        idle();
        waitFor("the first page of 美食", () -> shownList(info).getAdapter().getItemCount() == 10);
        SmartRefreshLayout more = (SmartRefreshLayout) shownList(info).getParent();
        // Holds the time of the last load-more request in an array, because a lambda can only
        // capture effectively final locals.
        long[] asked = {0};
        waitFor("the second page", () -> {
            // A pull asked for while the list is still settling is dropped: ask again then.
            if (more.getState() == RefreshState.None && System.currentTimeMillis() - asked[0] > 3000) {
                asked[0] = System.currentTimeMillis();
                more.autoLoadMore();
            }
            return shownList(info).getAdapter().getItemCount() == 11;
        });
        // Dropping every row with id 100 or more leaves one article, so the refresh that follows
        // reloads a single row.
        server.getStore().table("articles").removeIf(a -> a.getIntValue("id") >= 100);
        SmartRefreshLayout refresh = (SmartRefreshLayout) shownList(info).getParent();
        // SmartRefreshLayout starts autoRefresh only from the None state, so the load-more must
        // have finished first.
        waitFor("the load-more to end", () -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitFor("the refresh", () -> shownList(info).getAdapter().getItemCount() == 1);

        pager.setCurrentItem(0);
        idle();
        // Going back to page 0 reloads its list, which should hold one row whose texts include the
        // author's name checked below.
        waitFor("the followed list", () -> shownList(info).getAdapter().getItemCount() == 1);
        assertTrue(texts(shownList(info)).contains("张老板"));
    }
}
