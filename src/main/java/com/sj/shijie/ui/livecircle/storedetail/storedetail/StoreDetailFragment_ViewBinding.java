/*
 * Finds the RecyclerView and SmartRefreshLayout in the inflated view by id and assigns them to the
 * fragment's fields. Unbinding clears those fields again.
 */
package com.sj.shijie.ui.livecircle.storedetail.storedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  private StoreDetailFragment target;

  @UiThread
  public StoreDetailFragment_ViewBinding(StoreDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has another type. The description
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
