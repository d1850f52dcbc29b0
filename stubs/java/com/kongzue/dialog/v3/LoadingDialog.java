// Stand-in for the LoadingDialog the app's BaseActivity uses: a spinner with a message.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private final Context owner;

    private LoadingDialog(Context context, CharSequence message) {
        super(context);
        owner = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(message);
        tv.setPadding(pad, 0, 0, 0);
        box.addView(tv);
        setContentView(box);
    }

    public void showDialog() {
        if (owner instanceof Activity && ((Activity) owner).isFinishing()) return;
        if (!isShowing()) show();
    }

    public void hideDialog() {
        if (isShowing()) dismiss();
    }

    public static class Builder {
        private final Context context;
        private CharSequence message = "";
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog d = new LoadingDialog(context, message);
            d.setCancelable(cancelable);
            d.setCanceledOnTouchOutside(cancelOutside);
            return d;
        }
    }
}
