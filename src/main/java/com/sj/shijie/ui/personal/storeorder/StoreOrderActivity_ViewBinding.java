/*
 * Binds StoreOrderActivity's two @BindView fields to the views with matching ids, and nulls them
 * again in unbind.
 */
package com.sj.shijie.ui.personal.storeorder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sj.shijie.R;

public class StoreOrderActivity_ViewBinding implements Unbinder {
  private StoreOrderActivity target;

  public StoreOrderActivity_ViewBinding(StoreOrderActivity target) {
    // With no root view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreOrderActivity_ViewBinding(StoreOrderActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws at once with the field named in the message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoreOrderActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
  }
}
