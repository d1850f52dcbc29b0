/*
 * Tests the goods list fragment inside a minimal host: it waits for the first goods, runs a
 * keyword search from the keyboard action, and opens a result in the web page screen.
 */
package com.sj.shijie.ui.livecircle.taobaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.library.base.activity.BaseActivity;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.ui.personal.xieyi.XieYiActivity;

import org.junit.Test;

public class TaobaoKeFragmentTest extends AppTest {

    /** Shows the fragment as a host activity of the app would. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // No layout resource of its own; the fragment is added to android.R.id.content in
            // initViews instead.
            return 0;
        }

        @Override
        public void initViews() {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaobaoKeFragment()).commit();
        }
    }

    @Test
    public void goodsListedSearchedAndOpenedInTheWebPage() {
        signInAs("token-alice");
        Host host = open(Host.class);
        waitFor("the goods", () -> texts(host.findViewById(R.id.recycler_view)).contains("保温杯 500ml"));
        assertTrue(texts(host.findViewById(R.id.recycler_view)).contains("夏季短袖T恤"));

        EditText search = host.findViewById(R.id.et_search);
        search.setText("耳机");
        // The search is started through the keyboard's search action on the field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search counts as done once an item from the first listing leaves the list.
        waitFor("the search", () -> !texts(host.findViewById(R.id.recycler_view)).contains("保温杯 500ml"));
        assertTrue(texts(host.findViewById(R.id.recycler_view)).contains("蓝牙耳机"));

        clickRow(host.getWindow().getDecorView(), R.id.recycler_view, "蓝牙耳机");
        XieYiActivity page = follow(host, XieYiActivity.class);
        WebView web = page.findViewById(R.id.webview);
        // Checks the exact address the web view last loaded for the clicked item.
        assertEquals("https://uland.taobao.example/item/2", shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());
    }
}
