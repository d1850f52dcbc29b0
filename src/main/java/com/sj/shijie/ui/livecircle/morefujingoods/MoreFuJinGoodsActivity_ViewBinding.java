/*
 * Finds the activity's recycler view and refresh layout in a view tree and assigns them to its
 * fields, then clears them again on unbind.
 */
package com.sj.shijie.ui.livecircle.morefujingoods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class MoreFuJinGoodsActivity_ViewBinding implements Unbinder {
  private MoreFuJinGoodsActivity target;

  public MoreFuJinGoodsActivity_ViewBinding(MoreFuJinGoodsActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MoreFuJinGoodsActivity_ViewBinding(MoreFuJinGoodsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreFuJinGoodsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
