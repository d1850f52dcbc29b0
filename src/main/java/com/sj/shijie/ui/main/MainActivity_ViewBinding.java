package com.sj.shijie.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.sj.shijie.R;

/**
 * Binds the four views and routes clicks on img_scan and tv_select_city to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewImgScan;
    private View viewTvSelectCity;

    public MainActivity_ViewBinding(MainActivity target) {
        // Looks the views up under the window's decor view, so they must belong to the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw when an id is missing or has the wrong type.
        target.bnve = Utils.findRequiredViewAsType(source, R.id.bnve, "field 'bnve'", BottomNavigationViewEx.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onViewClicked'");
        target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
        viewImgScan = view;
        // The debouncing listener drops further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
        target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
        viewTvSelectCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A binding can be cleared only once. A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bnve = null;
        target.tvTitle = null;
        target.imgScan = null;
        target.tvSelectCity = null;

        // Clearing the listeners stops the views from keeping the activity reachable.
        viewImgScan.setOnClickListener(null);
        viewImgScan = null;
        viewTvSelectCity.setOnClickListener(null);
        viewTvSelectCity = null;
    }
}
