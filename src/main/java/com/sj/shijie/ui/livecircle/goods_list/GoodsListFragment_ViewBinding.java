/*
 * Binds the four views that GoodsListFragment reads to its fields from a root view, and clears
 * them again on unbind.
 */
package com.sj.shijie.ui.livecircle.goods_list;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, so the layout
   * must hold all four views.
   */
  public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tv_empty = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
