/*
 * Binds SetMiaoShaActivity's recycler view and finish button from a view tree and sends finish
 * clicks, debounced, to onViewClicked. The one-argument constructor uses the window's decor view
 * as that tree. Unbind clears the fields and the click listener and can run only once.
 */
package com.sj.shijie.ui.livecircle.storedetail.setmiaosha;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class SetMiaoShaActivity_ViewBinding implements Unbinder {
    private SetMiaoShaActivity target;

    private View tvFinishView;

    public SetMiaoShaActivity_ViewBinding(SetMiaoShaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetMiaoShaActivity_ViewBinding(final SetMiaoShaActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // The finish view is kept in a field so that unbind can later remove its click listener.
        View view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SetMiaoShaActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.tvFinish = null;

        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
    }
}
