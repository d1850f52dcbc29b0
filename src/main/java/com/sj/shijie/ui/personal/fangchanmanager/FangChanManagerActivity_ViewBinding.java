/*
 * Connects FangChanManagerActivity's list and refresh layout, looked up by id in its layout, to
 * the activity's fields; unbind clears them and marks this binding as used.
 */
package com.sj.shijie.ui.personal.fangchanmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class FangChanManagerActivity_ViewBinding implements Unbinder {
  private FangChanManagerActivity target;

  public FangChanManagerActivity_ViewBinding(FangChanManagerActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FangChanManagerActivity_ViewBinding(FangChanManagerActivity target, View source) {
    this.target = target;

    // A missing or mistyped view fails here with an exception that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FangChanManagerActivity target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
