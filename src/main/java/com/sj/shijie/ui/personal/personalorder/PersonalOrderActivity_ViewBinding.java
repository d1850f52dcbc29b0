/*
 * Binds the activity's tab layout and view pager fields to views found by id, and clears them
 * again on unbind.
 */
package com.sj.shijie.ui.personal.personalorder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sj.shijie.R;

/**
 * @noinspection ALL
 */
public class PersonalOrderActivity_ViewBinding implements Unbinder {
    private PersonalOrderActivity target;

    public PersonalOrderActivity_ViewBinding(PersonalOrderActivity target) {
        // Without an explicit root, the window's decor view is searched, and it holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalOrderActivity_ViewBinding(PersonalOrderActivity target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PersonalOrderActivity target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tablayout = null;
        target.viewPager = null;
    }
}
