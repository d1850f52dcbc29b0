/*
 * Looks up MySendRedPackageActivity's recycler view and refresh layout by id, writes them into its
 * fields, and clears those fields on unbind. When only the activity is given, the window's decor
 * view is the root that is searched.
 */
package com.sj.shijie.ui.personal.mysendredpackage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class MySendRedPackageActivity_ViewBinding implements Unbinder {
  private MySendRedPackageActivity target;

  @UiThread
  public MySendRedPackageActivity_ViewBinding(MySendRedPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySendRedPackageActivity_ViewBinding(MySendRedPackageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySendRedPackageActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
