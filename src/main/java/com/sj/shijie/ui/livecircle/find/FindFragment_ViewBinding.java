/*
 * Wires FindFragment to its inflated layout in ButterKnife's generated style. It looks up seven
 * views by id and stores them in the fragment's @BindView fields, and it sends clicks on six views
 * to the fragment's onViewClicked. The handle keeps the target and those six clickable views so
 * unbind can detach everything. The constructor has to run before the fragment touches its view
 * fields, and unbind may be called only once.
 */
package com.sj.shijie.ui.livecircle.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FindFragment target;

  private View llMiaoshaView;

  private View llFujinView;

  private View tvBsComeView;

  private View tvStoreOrderView;

  private View tvMyOrderView;

  private View tvGoCartView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or has the
   * wrong type. The quoted description is used in that error message.
   */
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recyclerViewHot'", RecyclerView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewMs = Utils.findRequiredViewAsType(source, R.id.recycler_view_ms, "field 'recyclerViewMs'", RecyclerView.class);
    // ll_miaosha is both a bound field and a click target, so it is looked up once as a plain
    // View, then cast and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_miaosha, "field 'llMiaosha' and method 'onViewClicked'");
    target.llMiaosha = Utils.castView(view, R.id.ll_miaosha, "field 'llMiaosha'", LinearLayout.class);
    llMiaoshaView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before
    // forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewFj = Utils.findRequiredViewAsType(source, R.id.recycler_view_fj, "field 'recyclerViewFj'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_fujin, "field 'llFujin' and method 'onViewClicked'");
    target.llFujin = Utils.castView(view, R.id.ll_fujin, "field 'llFujin'", LinearLayout.class);
    llFujinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four text views are click targets only. The fragment has no field for them, so just
    // this binding holds them.
    view = Utils.findRequiredView(source, R.id.tv_bs_come, "method 'onViewClicked'");
    tvBsComeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_order, "method 'onViewClicked'");
    tvStoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_cart, "method 'onViewClicked'");
    tvGoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Calling unbind a second time fails here instead of touching views that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerViewHot = null;
    target.recyclerViewType = null;
    target.recyclerViewMs = null;
    target.llMiaosha = null;
    target.recyclerViewFj = null;
    target.llFujin = null;

    // Removing the listeners breaks the link from each view back to the fragment. Nulling the
    // references then lets the views be released.
    llMiaoshaView.setOnClickListener(null);
    llMiaoshaView = null;
    llFujinView.setOnClickListener(null);
    llFujinView = null;
    tvBsComeView.setOnClickListener(null);
    tvBsComeView = null;
    tvStoreOrderView.setOnClickListener(null);
    tvStoreOrderView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    tvGoCartView.setOnClickListener(null);
    tvGoCartView = null;
  }
}
