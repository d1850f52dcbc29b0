// Stand-in for LoadSir's com.kingja.loadsir.callback.Callback: one load state and its view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    /** The state's layout id; 0 to build it in onBuildView instead. */
    protected abstract int onCreateView();

    protected View onBuildView(Context context) {
        return null;
    }

    protected void onViewCreate(Context context, View view) {
    }

    /** Return true when the state handles a click on its view itself (no reload). */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    /** The state's view, made once; a click on it reloads through the listener. */
    public View obtainRootView(Context context, OnReloadListener listener) {
        if (rootView == null) {
            int layout = onCreateView();
            rootView = layout != 0 ? LayoutInflater.from(context).inflate(layout, null) : onBuildView(context);
            if (rootView == null) rootView = new View(context);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, v) && listener != null) listener.onReload(v);
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }
}
