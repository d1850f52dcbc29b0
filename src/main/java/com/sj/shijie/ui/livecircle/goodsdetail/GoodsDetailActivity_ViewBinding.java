/*
 * Connects GoodsDetailActivity's @BindView fields to views found by id under a root view, and
 * routes seven clickable views to its onViewClicked. Each lookup goes through ButterKnife's
 * required-view helpers, which fail with a message naming the field when a view is missing or has
 * the wrong type. The seven clicked views are kept in fields so that unbind can strip their
 * listeners. unbind also nulls every bound field on the activity, and calling it twice throws.
 */
package com.sj.shijie.ui.livecircle.goodsdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.sj.shijie.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these seven fields keeps one view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view7f0901d7;

  private View view7f0903ed;

  private View view7f0903cc;

  private View view7f09038c;

  private View view7f090356;

  private View view7f09038b;

  private View view7f090168;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that take clicks are fetched with findRequiredView, cast separately, stored, and then
   * given a listener; the others are found and cast in one call.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; the quoted string names the field in any error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNotDelivery = Utils.findRequiredViewAsType(source, R.id.tv_not_delivery, "field 'tvNotDelivery'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    target.clLimitedTime = Utils.findRequiredViewAsType(source, R.id.cl_limited_time, "field 'clLimitedTime'", ConstraintLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrignalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orignal_price, "field 'tvOrignalPrice'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHaveSelected = Utils.findRequiredViewAsType(source, R.id.tv_have_selected, "field 'tvHaveSelected'", TextView.class);
    // ll_have_selected is both a field and a click source, so it is fetched first and then cast
    // and stored.
    view = Utils.findRequiredView(source, R.id.ll_have_selected, "field 'llHaveSelected' and method 'onViewClicked'");
    target.llHaveSelected = Utils.castView(view, R.id.ll_have_selected, "field 'llHaveSelected'", LinearLayout.class);
    view7f0901d7 = view;
    // Every listener is a DebouncingOnClickListener that passes the clicked view to the same
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_letters, "field 'tvPrivateLetters' and method 'onViewClicked'");
    target.tvPrivateLetters = Utils.castView(view, R.id.tv_private_letters, "field 'tvPrivateLetters'", TextView.class);
    view7f0903cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_cart, "field 'tvGoCart' and method 'onViewClicked'");
    target.tvGoCart = Utils.castView(view, R.id.tv_go_cart, "field 'tvGoCart'", TextView.class);
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "field 'tvGoBuy' and method 'onViewClicked'");
    target.tvGoBuy = Utils.castView(view, R.id.tv_go_buy, "field 'tvGoBuy'", TextView.class);
    view7f09038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_detail_back has only a click binding and no field, so it is never cast.
    view = Utils.findRequiredView(source, R.id.img_detail_back, "method 'onViewClicked'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears references so the activity no longer holds its views and the views no longer hold
   * listeners pointing back at it.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvNotDelivery = null;
    target.tvDelivery = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llCountdown = null;
    target.clLimitedTime = null;
    target.tvPrice = null;
    target.tvOrignalPrice = null;
    target.tvInventory = null;
    target.tvName = null;
    target.tvHaveSelected = null;
    target.llHaveSelected = null;
    target.recyclerView = null;
    target.tvStore = null;
    target.tvPrivateLetters = null;
    target.tvGoCart = null;
    target.tvAddCar = null;
    target.tvGoBuy = null;

    // Listeners are removed from the kept views, and then those fields are nulled.
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
