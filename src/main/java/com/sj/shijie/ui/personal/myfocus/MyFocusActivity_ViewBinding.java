/*
 * Fills the activity's tablayout and viewpager fields from a view tree and clears them on unbind.
 * The one-argument constructor searches under the window's decor view. findRequiredViewAsType
 * fails at bind time on a missing id or a wrong view type, rather than leaving a null field.
 */
package com.sj.shijie.ui.personal.myfocus;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sj.shijie.R;

public class MyFocusActivity_ViewBinding implements Unbinder {
  private MyFocusActivity target;

  public MyFocusActivity_ViewBinding(MyFocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFocusActivity_ViewBinding(MyFocusActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyFocusActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
