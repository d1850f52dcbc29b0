/*
 * Connects FangChanItemFragment's recyclerView and smartRefreshLayout fields to views in the given
 * root, and clears them again on unbind.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class FangChanItemFragment_ViewBinding implements Unbinder {
  private FangChanItemFragment target;

  public FangChanItemFragment_ViewBinding(FangChanItemFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type fails here instead of later when the
    // fragment uses them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FangChanItemFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
