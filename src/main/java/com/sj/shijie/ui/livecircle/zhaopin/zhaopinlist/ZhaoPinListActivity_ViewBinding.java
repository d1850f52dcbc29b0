/*
 * Connects ZhaoPinListActivity's annotated fields to views found under a source view, and routes
 * clicks on three views to its onViewClicked. The one-argument constructor uses the window's decor
 * view as that source. Every lookup is required, so a missing id throws, and the quoted field
 * description appears in the message. unbind clears every field and listener and may be called
 * only once.
 */
package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sj.shijie.R;

public class ZhaoPinListActivity_ViewBinding implements Unbinder {
  private ZhaoPinListActivity target;

  /**
   * These fields keep the clickable views so unbind can detach their listeners. fr_city has no
   * field in the activity and is held only here.
   */
  private View view7f0901c0;

  private View view7f090175;

  private View view7f090172;

  @UiThread
  public ZhaoPinListActivity_ViewBinding(ZhaoPinListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoPinListActivity_ViewBinding(final ZhaoPinListActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_send_zw, "field 'img_send_zw' and method 'onViewClicked'");
    target.img_send_zw = Utils.castView(view, R.id.img_send_zw, "field 'img_send_zw'", FrameLayout.class);
    view7f0901c0 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_filter, "field 'fr_filter' and method 'onViewClicked'");
    target.fr_filter = Utils.castView(view, R.id.fr_filter, "field 'fr_filter'", FrameLayout.class);
    view7f090175 = view;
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
    // fr_city is looked up only for its click and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.fr_city, "method 'onViewClicked'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoPinListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.img_send_zw = null;
    target.fr_filter = null;
    target.tabLayout = null;
    target.tv_filter = null;
    target.tv_city = null;
    target.viewpager = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
