/*
 * Connects PersonalOrderFragment's list and pull-to-refresh fields to views found in a given root
 * view, and later clears them. The constructor must run after the layout is inflated, and unbind
 * reverses it only once.
 */
package com.sj.shijie.ui.personal.personalorder.personalorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class PersonalOrderFragment_ViewBinding implements Unbinder {
    private PersonalOrderFragment target;

    /**
     * Both lookups are required: ButterKnife throws if either id is missing from the layout or its
     * view is of another type.
     */
    public PersonalOrderFragment_ViewBinding(PersonalOrderFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PersonalOrderFragment target = this.target;
        // Clearing target before the fields means any second unbind fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
