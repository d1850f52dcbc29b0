// Stand-in for com.lxj.xpopup.core.AttachPopupView: a popup shown as a drop-down under its anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class AttachPopupView extends BasePopupView {
    protected View atView;
    private PopupWindow window;

    protected AttachPopupView(Context context) {
        super(context);
    }

    public void setAtView(View atView) {
        this.atView = atView;
    }

    protected abstract View createContent();

    @Override
    public BasePopupView show() {
        // hasShadowBg is ignored here, so nothing dims behind the drop-down, unlike XPopup when it
        // is true.
        window = new PopupWindow(createContent(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.showAsDropDown(atView);
        return this;
    }

    @Override
    public void dismiss() {
        if (window != null) window.dismiss();
    }
}
