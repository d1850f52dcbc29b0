/*
 * Binds the recycler view and refresh layout of MyStoreGoodsListFragment from its root view;
 * unbind clears both fields.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoregoodslist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class MyStoreGoodsListFragment_ViewBinding implements Unbinder {
  private MyStoreGoodsListFragment target;

  public MyStoreGoodsListFragment_ViewBinding(MyStoreGoodsListFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or holds a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyStoreGoodsListFragment target = this.target;
    // unbind nulls target first, so calling it twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
