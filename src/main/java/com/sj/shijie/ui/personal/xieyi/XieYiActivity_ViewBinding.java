/*
 * Connects the activity's webview field to the R.id.webview view found under a root view, and
 * clears it again on unbind.
 */
package com.sj.shijie.ui.personal.xieyi;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class XieYiActivity_ViewBinding implements Unbinder {
    private XieYiActivity target;

    public XieYiActivity_ViewBinding(XieYiActivity target) {
        // With no root given, the window's decor view is searched, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        XieYiActivity target = this.target;
        // A second unbind throws because target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
