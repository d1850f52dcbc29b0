/*
 * Binds the message fragment's views. The two tab text views, the list and the refresh layout are
 * looked up in the given root and stored in the fragment, and both text views route clicks to its
 * onViewClicked. unbind reverses this by clearing the fragment's fields and the click listeners,
 * so it must run once, after the constructor.
 */
package com.sj.shijie.ui.msg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  private View sysMsgClickView;

  private View notifyClickView;

  @UiThread
  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sys_msg, "field 'tvSysMsg' and method 'onViewClicked'");
    target.tvSysMsg = Utils.castView(view, R.id.tv_sys_msg, "field 'tvSysMsg'", TextView.class);
    sysMsgClickView = view;
    // Clicks pass through Butter Knife's debouncing listener, which ignores a repeat tap arriving
    // before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notify, "field 'tvNotify' and method 'onViewClicked'");
    target.tvNotify = Utils.castView(view, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    notifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSysMsg = null;
    target.tvNotify = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Listeners are removed so the retained views no longer call back into the fragment.
    sysMsgClickView.setOnClickListener(null);
    sysMsgClickView = null;
    notifyClickView.setOnClickListener(null);
    notifyClickView = null;
  }
}
