/*
 * Shows a web page in a screen: the title and address come from the starting Intent's "title" and
 * "url" extras, and the bound WebView loads that address with JavaScript enabled.
 */
package com.sj.shijie.ui.personal.xieyi;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.sj.shijie.R;
import com.sj.shijie.mvp.MVPBaseActivity;

public class XieYiActivity extends MVPBaseActivity<XieYiContract.View, XieYiPresenter> implements XieYiContract.View {
    @BindView(R.id.webview)
    WebView webview;

    private String title;
    private String url;

    @Override
    public void initViews() {
        // Without an Intent both fields stay null, so the title and the loaded address are null
        // too.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
        }
        setTitle(title, false, false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl(url);
    }

    @Override
    public void onResult(int what, Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xieyi;
    }
}
