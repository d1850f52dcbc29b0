/*
 * Wires TiXianActivity to its layout. The constructor looks up the balance, amount and account
 * views plus three clickable views that all route to onViewClicked, and unbind releases them. Each
 * lookup is required, so a layout missing any of these ids makes construction fail with
 * IllegalStateException.
 */
package com.sj.shijie.ui.personal.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  private View tvTakeAll;

  private View tvTixian;

  private View tvTixianByConnect;

  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etInputValue = Utils.findRequiredViewAsType(source, R.id.et_input_value, "field 'etInputValue'", EditText.class);
    target.etInputWx = Utils.findRequiredViewAsType(source, R.id.et_input_wx, "field 'etInputWx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_take_all, "method 'onViewClicked'");
    tvTakeAll = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onViewClicked'");
    tvTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian_by_connect, "method 'onViewClicked'");
    tvTixianByConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.etInputValue = null;
    target.etInputWx = null;

    // Listeners are cleared so the views no longer hold a reference back to the activity.
    tvTakeAll.setOnClickListener(null);
    tvTakeAll = null;
    tvTixian.setOnClickListener(null);
    tvTixian = null;
    tvTixianByConnect.setOnClickListener(null);
    tvTixianByConnect = null;
  }
}
