/*
 * Searches articles by word on the search screen, checking the toast for an empty word, a single
 * hit, liking from the results, and a second search started from the keyboard's search action.
 * Pages, registered on the default EventBus, counts the PersonalCenterRefreshFinish events, so the
 * test can wait for the screen's own first loads to stop before it searches.
 */
package com.sj.shijie.ui.information.informationsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sj.shijie.AppTest;
import com.sj.shijie.R;

import org.junit.Test;

public class InformationSearchActivityTest extends AppTest {

    @Test
    public void searchesArticlesByWord() {
        signInAs("token-alice");
        // The empty first page must come back before a search, or it would replace the results.
        Pages pages = new Pages();
        org.greenrobot.eventbus.EventBus.getDefault().register(pages);
        InformationSearchActivity search = open(InformationSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        int[] seen = {-1};
        waitFor("the first pages", () -> {
            // The loads count as settled once the count is above zero and unchanged since the
            // previous check 300 ms earlier; for example, counts of 1 and then 1 settle on the
            // second check.
            boolean settled = pages.count > 0 && pages.count == seen[0];
            seen[0] = pages.count;
            sleep(300);
            return settled;
        });
        click(search, R.id.tv_search);
        // Tapping search with no word only shows a toast.
        assertEquals("请输入搜索内容", toast());

        EditText word = search.findViewById(R.id.et_search);
        word.setText("南山");
        click(search, R.id.tv_search);
        waitFor("the results", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).contains("南山周末好去处"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zx_like).performClick();
        // After the like, the single row shows selected and its texts include the new count "1".
        waitFor("the like", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_zx_like).isSelected());
        assertTrue(texts(list).contains("1"));

        word.setText("新菜");
        // The keyboard's search action runs the search just as the button does, replacing the
        // earlier hit.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the new results", () -> texts(list).contains("小馆新菜上线，欢迎来尝！"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Counts the pages the list got (each answer posts PersonalCenterRefreshFinish). */
    public static class Pages {
        /**
         * Grows by one for each event and is never reset.
         */
        int count;

        @org.greenrobot.eventbus.Subscribe
        public void loaded(com.sj.shijie.bean.EventItemManager.PersonalCenterRefreshFinish e) {
            count++;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Wraps the interruption in an unchecked exception so that the waitFor lambda needs no
            // checked handling.
            throw new IllegalStateException(e);
        }
    }
}
