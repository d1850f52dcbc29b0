/*
 * Binds the views of MapLiveFragment1 and routes its clicks, in the style of ButterKnife. The
 * constructor finds the required views in source, assigns them to the fragment's fields and
 * attaches a debouncing listener to four buttons, each forwarding to onViewClicked. unbind undoes
 * this by clearing the fragment's view fields and the listeners, and a second call throws.
 */
package com.sj.shijie.ui.maplive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sj.shijie.R;

/**
 * MapLiveFragment1_ViewBinding
 *
 */
public class MapLiveFragment1_ViewBinding implements Unbinder {
    private MapLiveFragment1 target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view7f090139;
    private View view7f09013b;
    private View view7f09016b;
    private View view7f09013e;

    public MapLiveFragment1_ViewBinding(final MapLiveFragment1 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or of the wrong type; the quoted text
        // names the field in that error.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.tvRedPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_red_package_num, "field 'tvRedPackageNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fr_data_refresh, "method 'onViewClicked'");
        view7f090139 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which hands
        // the view to onViewClicked so its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_map_refresh, "method 'onViewClicked'");
        view7f09013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_grab_red_package, "method 'onViewClicked'");
        view7f09016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_send_ad, "method 'onViewClicked'");
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MapLiveFragment1 target = this.target;
        // Enforces that unbind runs at most once; target being null marks the bindings as already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding its views after unbinding.
        target.map = null;
        target.tvRedPackageNum = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the fragment.
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
        view7f09016b.setOnClickListener(null);
        view7f09016b = null;
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
    }
}
