// Stand-in for LoadSir's com.kingja.loadsir.core.LoadSir: the app-wide set of load states, and
// register(), which wraps an activity's content or a view so LoadService can switch states.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir;
    private final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) loadSir = new LoadSir(new Builder());
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        return register(target, null, null);
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return register(target, onReloadListener, null);
    }

    /** target is an Activity (its content view is wrapped) or a View in a parent. */
    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener,
                                       Convertor<T> convertor) {
        ViewGroup parent;
        View content;
        int index;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            index = 0;
            content = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
        } else if (target instanceof View && ((View) target).getParent() instanceof ViewGroup) {
            content = (View) target;
            parent = (ViewGroup) content.getParent();
            index = parent.indexOfChild(content);
        } else {
            throw new IllegalArgumentException("The target must be an Activity or a View with a parent");
        }
        ViewGroup.LayoutParams lp = content != null ? content.getLayoutParams()
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (content != null) parent.removeView(content);
        LoadLayout layout = new LoadLayout(parent.getContext());
        layout.setup(content, onReloadListener);
        for (Callback cb : builder.callbacks) layout.addCallback(cb);
        parent.addView(layout, index, lp);
        LoadService<T> service = new LoadService<>(layout, convertor);
        if (builder.defaultCallback != null) service.showCallback(builder.defaultCallback);
        return service;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        /** Makes this the set that getDefault() returns. */
        public void commit() {
            getDefault().builder.callbacks.clear();
            getDefault().builder.callbacks.addAll(callbacks);
            getDefault().builder.defaultCallback = defaultCallback;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
