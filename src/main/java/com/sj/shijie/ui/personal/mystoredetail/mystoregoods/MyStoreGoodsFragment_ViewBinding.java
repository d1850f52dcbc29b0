/*
 * Binds the tab layout and pager views of MyStoreGoodsFragment from its root view, and unbind
 * clears them.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoregoods;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sj.shijie.R;

public class MyStoreGoodsFragment_ViewBinding implements Unbinder {
  private MyStoreGoodsFragment target;

  public MyStoreGoodsFragment_ViewBinding(MyStoreGoodsFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or holds a view of another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyStoreGoodsFragment target = this.target;
    // Because the first unbind nulls target, a second call throws, so the bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
