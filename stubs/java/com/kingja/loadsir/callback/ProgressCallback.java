// Stand-in for LoadSir's ProgressCallback: a centred spinner; clicks on it do not reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        FrameLayout box = new FrameLayout(context);
        box.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
