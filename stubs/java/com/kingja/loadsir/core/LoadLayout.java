// Stand-in for LoadSir's com.kingja.loadsir.core.LoadLayout: holds the registered content and shows
// either it or one state view over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Callback.OnReloadListener onReloadListener;
    private View content;
    private Callback current;
    private Class<? extends Callback> currentClass = SuccessCallback.class;

    public LoadLayout(Context context) {
        super(context);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(View content, Callback.OnReloadListener listener) {
        this.content = content;
        this.onReloadListener = listener;
        if (content != null) addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Each layout keeps its own copy of a callback, since a view has one parent. */
    void addCallback(Callback prototype) {
        // LoadSir copies a callback by serialization, which keeps its fields; this fresh
        // no-argument instance drops them, and a class without such a constructor shares the
        // prototype.
        Callback copy = newInstance(prototype.getClass());
        callbacks.put(prototype.getClass(), copy != null ? copy : prototype);
    }

    private static Callback newInstance(Class<? extends Callback> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentClass;
    }

    void show(Class<? extends Callback> state) {
        if (current != null) {
            removeView(current.obtainRootView(getContext(), onReloadListener));
            current.onDetach();
            current = null;
        }
        currentClass = state;
        Callback cb = callbacks.get(state);
        // LoadSir throws for a state that was never added; here it is built instead.
        if (cb == null && state != SuccessCallback.class) {
            // A state not given to LoadSir.Builder is made on first use.
            cb = newInstance(state);
            if (cb == null) throw new IllegalArgumentException(state.getName() + " can't be made");
            callbacks.put(state, cb);
        }
        if (state == SuccessCallback.class) {
            if (content != null) content.setVisibility(VISIBLE);
            return;
        }
        if (content != null) content.setVisibility(INVISIBLE);
        View v = cb.obtainRootView(getContext(), onReloadListener);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current = cb;
        cb.onAttach(getContext(), v);
    }
}
