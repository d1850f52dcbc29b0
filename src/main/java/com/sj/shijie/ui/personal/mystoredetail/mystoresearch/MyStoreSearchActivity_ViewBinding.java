/*
 * Connects MyStoreSearchActivity's search box, list and refresh layout fields to views found by
 * id, and routes clicks on the tv_search view to onViewClicked. unbind reverses both steps: it
 * nulls the fields and removes the click listener. A second call to unbind throws, because target
 * is already null.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoresearch;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class MyStoreSearchActivity_ViewBinding implements Unbinder {
  private MyStoreSearchActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View tvSearchView;

  @UiThread
  public MyStoreSearchActivity_ViewBinding(MyStoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreSearchActivity_ViewBinding(final MyStoreSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so one tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
