/*
 * Binds the activity's RecyclerView and SmartRefreshLayout fields to views found by id under a
 * root view, and clears them again on unbind.
 */
package com.sj.shijie.ui.personal.zhiweimanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class ZhiWeiManagerActivity_ViewBinding implements Unbinder {
  private ZhiWeiManagerActivity target;

  public ZhiWeiManagerActivity_ViewBinding(ZhiWeiManagerActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiWeiManagerActivity_ViewBinding(ZhiWeiManagerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhiWeiManagerActivity target = this.target;
    // unbind may run only once; a second call throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
