/*
 * Looks up the fragment's search box, list and refresh layout in the inflated view and assigns
 * them to its fields. Lookup fails if any of the three ids is missing or has the wrong type.
 * unbind clears the fields again.
 */
package com.sj.shijie.ui.livecircle.taobaoke;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class TaobaoKeFragment_ViewBinding implements Unbinder {
  private TaobaoKeFragment target;

  public TaobaoKeFragment_ViewBinding(TaobaoKeFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaobaoKeFragment target = this.target;
    // unbind may run only once. target is nulled before the fields are cleared, so a second call
    // throws instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
