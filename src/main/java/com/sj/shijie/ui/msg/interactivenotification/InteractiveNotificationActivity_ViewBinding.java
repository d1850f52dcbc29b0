/*
 * Binds the activity's recyclerView and smartRefreshLayout fields to views by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Unbind works
 * once; a second call throws IllegalStateException.
 */
package com.sj.shijie.ui.msg.interactivenotification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class InteractiveNotificationActivity_ViewBinding implements Unbinder {
  private InteractiveNotificationActivity target;

  public InteractiveNotificationActivity_ViewBinding(InteractiveNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InteractiveNotificationActivity_ViewBinding(InteractiveNotificationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InteractiveNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind meets the null check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
