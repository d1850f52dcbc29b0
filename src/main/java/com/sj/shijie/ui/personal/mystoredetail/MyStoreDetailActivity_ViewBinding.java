/*
 * Connects MyStoreDetailActivity to its layout. The constructor finds each view by id, casts it
 * and writes it into the matching activity field. For seven clickable ids it installs a listener
 * that forwards the click to onViewClicked, and it keeps those views here so unbind can detach the
 * listeners. A missing view or a wrong type fails at binding time with a message naming the field,
 * instead of showing up later as a null. unbind clears the activity's fields and listeners and may
 * be called only once.
 */
package com.sj.shijie.ui.personal.mystoredetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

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

public class MyStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyStoreDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. The other *Click fields
   * serve the same purpose.
   */
  private View imgStoreClick;

  private View tvFocus2Click;

  private View tvGetFocusClick;

  private View ivReturnClick;

  private View tvFocusClick;

  private View imgAddGoodsClick;

  private View imgDetailBackClick;

  public MyStoreDetailActivity_ViewBinding(MyStoreDetailActivity target) {
    // Binds against the window's decor view, so every id is searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyStoreDetailActivity_ViewBinding(final MyStoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Clickable views are fetched as a plain View first so the listener can be attached, then cast
    // for the field. The description string names both the field and the method so that error
    // messages point at the right member.
    view = Utils.findRequiredView(source, R.id.img_store, "field 'imgStore' and method 'onViewClicked'");
    target.imgStore = Utils.castView(view, R.id.img_store, "field 'imgStore'", NiceImageView.class);
    imgStoreClick = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rbLevel'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_focus2, "field 'tvFocus2' and method 'onViewClicked'");
    target.tvFocus2 = Utils.castView(view, R.id.tv_focus2, "field 'tvFocus2'", TextView.class);
    tvFocus2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetAppraise = Utils.findRequiredViewAsType(source, R.id.tv_get_appraise, "field 'tvGetAppraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_focus, "field 'tvGetFocus' and method 'onViewClicked'");
    target.tvGetFocus = Utils.castView(view, R.id.tv_get_focus, "field 'tvGetFocus'", TextView.class);
    tvGetFocusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetFans = Utils.findRequiredViewAsType(source, R.id.tv_get_fans, "field 'tvGetFans'", TextView.class);
    target.tvGetRenqi = Utils.findRequiredViewAsType(source, R.id.tv_get_renqi, "field 'tvGetRenqi'", TextView.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    tvFocusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.cdl = Utils.findRequiredViewAsType(source, R.id.cdl, "field 'cdl'", CoordinatorLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add_goods, "field 'imgAddGoods' and method 'onViewClicked'");
    target.imgAddGoods = Utils.castView(view, R.id.img_add_goods, "field 'imgAddGoods'", FrameLayout.class);
    imgAddGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    // img_detail_back has no field in the activity, only a click handler, so only the view
    // reference needed for unbinding is stored.
    view = Utils.findRequiredView(source, R.id.img_detail_back, "method 'onViewClicked'");
    imgDetailBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStoreDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views once the binding is
    // released.
    target.ivBg = null;
    target.imgStore = null;
    target.tvStoreName = null;
    target.rbLevel = null;
    target.tvFocus2 = null;
    target.tvGetAppraise = null;
    target.tvGetFocus = null;
    target.tvGetFans = null;
    target.tvGetRenqi = null;
    target.clHead = null;
    target.tvNavigation = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvFocus = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
    target.appbarlayout = null;
    target.cdl = null;
    target.smartRefreshLayout = null;
    target.imgAddGoods = null;
    target.tvFenshu = null;

    // Each listener captures the activity as target, so it is removed here. Otherwise the views
    // would keep the activity reachable.
    imgStoreClick.setOnClickListener(null);
    imgStoreClick = null;
    tvFocus2Click.setOnClickListener(null);
    tvFocus2Click = null;
    tvGetFocusClick.setOnClickListener(null);
    tvGetFocusClick = null;
    ivReturnClick.setOnClickListener(null);
    ivReturnClick = null;
    tvFocusClick.setOnClickListener(null);
    tvFocusClick = null;
    imgAddGoodsClick.setOnClickListener(null);
    imgAddGoodsClick = null;
    imgDetailBackClick.setOnClickListener(null);
    imgDetailBackClick = null;
  }
}
