/*
 * Wires StoreSearchActivity's three views to its fields and routes clicks on tv_search to
 * onViewClicked, then undoes both on unbind.
 */
package com.sj.shijie.ui.livecircle.storedetail.storesearch;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  private StoreSearchActivity target;

  private View tvSearchView;

  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    // For an activity, the whole decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener later.
    tvSearchView = view;
    // The debouncing listener drops repeat clicks that come too quickly, so a quick double tap
    // sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSearchActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Clearing the listener stops clicks from reaching the activity after unbind.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
