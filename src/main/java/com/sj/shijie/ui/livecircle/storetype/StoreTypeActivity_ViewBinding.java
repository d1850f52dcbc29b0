/*
 * Connects StoreTypeActivity's two recycler view fields to the views in its layout and clears them
 * again. The one-argument constructor uses the window's decor view as the root. A missing or
 * mistyped id makes the lookup fail and name the field. unbind nulls both fields, and a second
 * call throws IllegalStateException.
 */
package com.sj.shijie.ui.livecircle.storetype;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class StoreTypeActivity_ViewBinding implements Unbinder {
  private StoreTypeActivity target;

  @UiThread
  public StoreTypeActivity_ViewBinding(StoreTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreTypeActivity_ViewBinding(StoreTypeActivity target, View source) {
    this.target = target;

    target.recyclerViewOne = Utils.findRequiredViewAsType(source, R.id.recycler_view_one, "field 'recyclerViewOne'", RecyclerView.class);
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'recyclerViewTwo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOne = null;
    target.recyclerViewTwo = null;
  }
}
