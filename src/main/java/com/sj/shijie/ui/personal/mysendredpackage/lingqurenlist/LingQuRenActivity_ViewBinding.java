/*
 * Binds LingQuRenActivity's recycler view and refresh layout fields to views looked up by id, and
 * clears them in unbind.
 */
package com.sj.shijie.ui.personal.mysendredpackage.lingqurenlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class LingQuRenActivity_ViewBinding implements Unbinder {
  private LingQuRenActivity target;

  @UiThread
  public LingQuRenActivity_ViewBinding(LingQuRenActivity target) {
    // Uses the window's decor view as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LingQuRenActivity_ViewBinding(LingQuRenActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the given type, and the message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LingQuRenActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
