/*
 * Binds MyManagersActivity's views and click handler from a root view, and clears them again on
 * unbind. The recycler view and the refresh layout are looked up by id and written straight into
 * the activity's package-visible fields. The add button's click is routed to onViewClicked. The
 * add button view is kept in a field so that unbind can detach its listener.
 */
package com.sj.shijie.ui.personal.mymanagers;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class MyManagersActivity_ViewBinding implements Unbinder {
  private MyManagersActivity target;

  private View tvAdd;

  @UiThread
  public MyManagersActivity_ViewBinding(MyManagersActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyManagersActivity_ViewBinding(final MyManagersActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAdd = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens one input dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyManagersActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    tvAdd.setOnClickListener(null);
    tvAdd = null;
  }
}
