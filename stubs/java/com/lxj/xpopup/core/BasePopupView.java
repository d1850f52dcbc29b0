// Stand-in for com.lxj.xpopup.core.BasePopupView: a popup that can be shown and dismissed.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BasePopupView {
    protected final Context context;
    protected boolean hasShadowBg = true;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    public void setHasShadowBg(boolean hasShadowBg) {
        this.hasShadowBg = hasShadowBg;
    }

    public abstract BasePopupView show();

    public abstract void dismiss();
}
