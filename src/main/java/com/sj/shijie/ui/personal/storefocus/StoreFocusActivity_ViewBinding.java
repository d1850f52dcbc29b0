/*
 * Binds the followers screen's recycler view and refresh layout into the activity's fields. By
 * default it searches under the window's decor view, so the content view must be set first. unbind
 * nulls both fields and the stored target, and a second call throws. No click listeners are
 * attached here, so unbinding has nothing else to detach.
 */
package com.sj.shijie.ui.personal.storefocus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class StoreFocusActivity_ViewBinding implements Unbinder {
  private StoreFocusActivity target;

  @UiThread
  public StoreFocusActivity_ViewBinding(StoreFocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreFocusActivity_ViewBinding(StoreFocusActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFocusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
