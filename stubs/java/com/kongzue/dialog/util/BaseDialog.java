// Stand-in for DialogV3's com.kongzue.dialog.util.BaseDialog: holds the shown Android dialog.
package com.kongzue.dialog.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog {
    public boolean isShow;
    protected Context context;
    protected Dialog dialog;

    protected BaseDialog(Context context) {
        this.context = context;
    }

    /** Shows d unless the activity is going away; isShow follows it. */
    protected void showDialog(Dialog d) {
        dialog = d;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        d.setOnDismissListener(di -> isShow = false);
        d.show();
        isShow = true;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        isShow = false;
    }
}
