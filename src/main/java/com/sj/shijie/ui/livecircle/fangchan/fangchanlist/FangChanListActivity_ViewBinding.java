/*
 * Connects FangChanListActivity's annotated fields and click handler to the inflated layout.
 * img_send_zw and fr_filter are both stored as fields and wired to onViewClicked, fr_city is only
 * wired, and the rest are plain field lookups. The three clickable views are held so that unbind
 * can detach their listeners and drop every reference. unbind may run only once per binding.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sj.shijie.R;

public class FangChanListActivity_ViewBinding implements Unbinder {
  private FangChanListActivity target;

  private View view7f0800ce;

  private View view7f0800d0;

  private View view7f0800da;

  public FangChanListActivity_ViewBinding(FangChanListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FangChanListActivity_ViewBinding(final FangChanListActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // One findRequiredView result serves both the field, through castView, and the click listener.
    // The lookup throws if the view is missing, and castView throws if it is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.img_send_zw, "field 'img_send_zw' and method 'onViewClicked'");
    target.img_send_zw = Utils.castView(view, R.id.img_send_zw, "field 'img_send_zw'", FrameLayout.class);
    view7f0800d0 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not show the menu or start an
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_filter, "field 'fr_filter' and method 'onViewClicked'");
    target.fr_filter = Utils.castView(view, R.id.fr_filter, "field 'fr_filter'", FrameLayout.class);
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // fr_city has no field in the activity, so only its view reference is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.fr_city, "method 'onViewClicked'");
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FangChanListActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.img_send_zw = null;
    target.fr_filter = null;
    target.tabLayout = null;
    target.tv_filter = null;
    target.tv_city = null;
    target.viewpager = null;

    // Removing the listeners releases their references to the activity once it is unbound.
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
  }
}
