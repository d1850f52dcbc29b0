/*
 * Fills the fragment's recyclerView and smartRefreshLayout fields from the given root view and
 * sets them to null on unbind. findRequiredViewAsType fails at bind time on a missing id or wrong
 * view type, rather than leaving a null field to fail later.
 */
package com.sj.shijie.ui.personal.myfocus.focusandfans;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class FocusAndFansFragment_ViewBinding implements Unbinder {
  private FocusAndFansFragment target;

  public FocusAndFansFragment_ViewBinding(FocusAndFansFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FocusAndFansFragment target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
