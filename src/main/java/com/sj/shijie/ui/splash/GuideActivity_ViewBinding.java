/*
 * Looks up the banner and the adjust view under a root view, assigns the banner to the activity,
 * and routes adjust clicks to onViewClicked; unbind undoes both.
 */
package com.sj.shijie.ui.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.sj.shijie.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    /**
     * Kept so that unbind can remove the click listener set here.
     */
    private View adjustView;

    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        target.mZBannerView = Utils.findRequiredViewAsType(source, R.id.mZBannerView, "field 'mZBannerView'", Banner.class);
        View view;
        view = Utils.findRequiredView(source, R.id.adjust, "method 'onViewClicked'");
        adjustView = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZBannerView = null;

        adjustView.setOnClickListener(null);
        adjustView = null;
    }
}
