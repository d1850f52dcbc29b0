/*
 * Connects PersonalCenterActivity's annotated fields to views found under a root view and sends
 * their clicks to onViewClicked. Each required lookup throws an exception naming the field or
 * method when the id is missing or the view has the wrong type, so the layout and the fields must
 * stay in step. Clickable views are also kept here so unbind can remove their listeners. unbind
 * then clears every field and may run only once.
 */
package com.sj.shijie.ui.personal.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a later unbind call then throws.
   */
  private PersonalCenterActivity target;

  /**
   * Views that hold click listeners, kept only so unbind can remove them.
   */
  private View tvFocus2View;
  private View tvGetAppraiseView;
  private View tvGetFocusView;
  private View tvGetFansView;
  private View ivReturnView;
  private View tvFocusView;
  private View tvSixinView;
  private View imgDetailBackView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Binds against the activity's window decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view; the string only appears in the error
    // message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", NiceImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // For views that are both a field and a click target, one lookup is made and then cast, so the
    // same view gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_focus2, "field 'tvFocus2' and method 'onViewClicked'");
    target.tvFocus2 = Utils.castView(view, R.id.tv_focus2, "field 'tvFocus2'", TextView.class);
    tvFocus2View = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_appraise, "field 'tvGetAppraise' and method 'onViewClicked'");
    target.tvGetAppraise = Utils.castView(view, R.id.tv_get_appraise, "field 'tvGetAppraise'", TextView.class);
    tvGetAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_focus, "field 'tvGetFocus' and method 'onViewClicked'");
    target.tvGetFocus = Utils.castView(view, R.id.tv_get_focus, "field 'tvGetFocus'", TextView.class);
    tvGetFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_fans, "field 'tvGetFans' and method 'onViewClicked'");
    target.tvGetFans = Utils.castView(view, R.id.tv_get_fans, "field 'tvGetFans'", TextView.class);
    tvGetFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvGetRenqi and clHead take no clicks, so they are only looked up and cast.
    target.tvGetRenqi = Utils.findRequiredViewAsType(source, R.id.tv_get_renqi, "field 'tvGetRenqi'", TextView.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.cdl = Utils.findRequiredViewAsType(source, R.id.cdl, "field 'cdl'", CoordinatorLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sixin, "field 'tvSixin' and method 'onViewClicked'");
    target.tvSixin = Utils.castView(view, R.id.tv_sixin, "field 'tvSixin'", TextView.class);
    tvSixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_detail_back has a click handler but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.img_detail_back, "method 'onViewClicked'");
    imgDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is set to null, so it can still be cleared
    // below, while a second call finds null and throws.
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.ivBg = null;
    target.imgStore = null;
    target.tvStoreName = null;
    target.tvFocus2 = null;
    target.tvGetAppraise = null;
    target.tvGetFocus = null;
    target.tvGetFans = null;
    target.tvGetRenqi = null;
    target.clHead = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvFocus = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
    target.appbarlayout = null;
    target.cdl = null;
    target.smartRefreshLayout = null;
    target.tvSixin = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    tvFocus2View.setOnClickListener(null);
    tvFocus2View = null;
    tvGetAppraiseView.setOnClickListener(null);
    tvGetAppraiseView = null;
    tvGetFocusView.setOnClickListener(null);
    tvGetFocusView = null;
    tvGetFansView.setOnClickListener(null);
    tvGetFansView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    tvSixinView.setOnClickListener(null);
    tvSixinView = null;
    imgDetailBackView.setOnClickListener(null);
    imgDetailBackView = null;
  }
}
