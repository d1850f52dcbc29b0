// Stand-in for DialogV3's com.kongzue.dialog.v3.CustomDialog: shows the app's layout in a dialog.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    public enum ALIGN {
        DEFAULT, TOP, BOTTOM
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutId;
    private final OnBindView onBindView;
    private ALIGN align = ALIGN.DEFAULT;
    private boolean cancelable = true;
    private View customView;

    private CustomDialog(Context context, int layoutId, OnBindView onBindView) {
        super(context);
        this.layoutId = layoutId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(Context context, int layoutId, OnBindView onBindView) {
        return new CustomDialog(context, layoutId, onBindView);
    }

    public static CustomDialog show(Context context, int layoutId, OnBindView onBindView) {
        return build(context, layoutId, onBindView).show();
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public View getCustomView() {
        return customView;
    }

    /** The layout is inflated and handed to OnBindView on the first show. */
    public CustomDialog show() {
        if (dialog == null) {
            Dialog d = new Dialog(context);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FrameLayout parent = new FrameLayout(context);
            customView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            d.setContentView(customView);
            Window w = d.getWindow();
            if (w != null) {
                w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (align == ALIGN.BOTTOM) {
                    w.setGravity(Gravity.BOTTOM);
                    w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else if (align == ALIGN.TOP) {
                    w.setGravity(Gravity.TOP);
                    w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            if (onBindView != null) onBindView.onBind(this, customView);
            dialog = d;
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        showDialog(dialog);
        return this;
    }
}
