/*
 * Wires LiveCircleFragment's @BindView fields and its @OnClick handler to views in the inflated
 * layout, and undoes the wiring in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. The two section headers and the search box also get click
 * listeners that forward to onViewClicked. References to those three clickable views are kept so
 * unbind can detach their listeners.
 */
package com.sj.shijie.ui.livecircle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class LiveCircleFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null target marks the binding as already released.
   */
  private LiveCircleFragment target;

  private View view7f0901d5;

  private View view7f0901dc;

  private View view7f09013d;

  @UiThread
  public LiveCircleFragment_ViewBinding(final LiveCircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. The layout must therefore contain every bound id.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recyclerViewHot'", RecyclerView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewMs = Utils.findRequiredViewAsType(source, R.id.recycler_view_ms, "field 'recyclerViewMs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_miaosha, "field 'llMiaosha' and method 'onViewClicked'");
    target.llMiaosha = Utils.castView(view, R.id.ll_miaosha, "field 'llMiaosha'", LinearLayout.class);
    view7f0901dc = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewFj = Utils.findRequiredViewAsType(source, R.id.recycler_view_fj, "field 'recyclerViewFj'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_fujin, "field 'llFujin' and method 'onViewClicked'");
    target.llFujin = Utils.castView(view, R.id.ll_fujin, "field 'llFujin'", LinearLayout.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search box has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.fr_search, "method 'onViewClicked'");
    view7f09013d = view;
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
    LiveCircleFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerViewHot = null;
    target.recyclerViewType = null;
    target.recyclerViewMs = null;
    target.llMiaosha = null;
    target.recyclerViewFj = null;
    target.llFujin = null;

    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
  }
}
