/*
 * Looks up the activity's RecyclerView in a root view and writes it into the activity's field;
 * unbind clears that field again.
 */
package com.sj.shijie.ui.livecircle.morestoretype;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class MoreStoreTypeActivity_ViewBinding implements Unbinder {
  private MoreStoreTypeActivity target;

  @UiThread
  public MoreStoreTypeActivity_ViewBinding(MoreStoreTypeActivity target) {
    // With no root view given, binds against the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreStoreTypeActivity_ViewBinding(MoreStoreTypeActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no recycler_view of that type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreStoreTypeActivity target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
