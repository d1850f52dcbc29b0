/*
 * Binds the recycler view and refresh layout of the applications screen into the activity's
 * fields, and clears them in unbind. The one-argument constructor searches the window's decor
 * view. Unbinding a second time throws, because the first call clears the target reference.
 */
package com.sj.shijie.ui.personal.myapply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class MyApplyActivity_ViewBinding implements Unbinder {
  private MyApplyActivity target;

  public MyApplyActivity_ViewBinding(MyApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyApplyActivity_ViewBinding(MyApplyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
