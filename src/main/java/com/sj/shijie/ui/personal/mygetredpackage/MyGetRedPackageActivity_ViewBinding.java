/*
 * Links the red-package activity's list and refresh-layout fields to views in its layout by id,
 * and clears them on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.sj.shijie.ui.personal.mygetredpackage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class MyGetRedPackageActivity_ViewBinding implements Unbinder {
  private MyGetRedPackageActivity target;

  @UiThread
  public MyGetRedPackageActivity_ViewBinding(MyGetRedPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGetRedPackageActivity_ViewBinding(MyGetRedPackageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGetRedPackageActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
