/*
 * Connects InformationFragment's view fields and its click handler to a root view, and clears them
 * again. The constructor looks up each required view by id and casts it to the field's type. It
 * then attaches a debouncing click listener that calls onViewClicked. unbind nulls the fields and
 * detaches that listener.
 */
package com.sj.shijie.ui.information;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sj.shijie.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  /**
   * Holds the clickable view so that unbind can remove its listener after the target's field has
   * been cleared.
   */
  private View view2131296629;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_send_dynamic, "field 'imgSendDynamic' and method 'onViewClicked'");
    target.imgSendDynamic = Utils.castView(view, R.id.img_send_dynamic, "field 'imgSendDynamic'", FrameLayout.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.imgSendDynamic = null;

    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
