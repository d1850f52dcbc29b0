/*
 * Looks up the two views required by the fragment's @BindView fields within the inflated layout,
 * assigns them, and on unbind nulls them and drops the fragment reference.
 */
package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist.zhaopinitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class ZhaoPinItemFragment_ViewBinding implements Unbinder {
  private ZhaoPinItemFragment target;

  public ZhaoPinItemFragment_ViewBinding(ZhaoPinItemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhaoPinItemFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
