/*
 * Looks up each view of the order-detail screen from a root view by resource id and stores it in
 * the activity's matching field. Four of them (user name, copy order number, check code, connect)
 * are also wired to the activity's single onViewClicked handler. Construct it once the layout is
 * in place. unbind reverses the work by nulling the fields and detaching the listeners, and can
 * succeed only once.
 */
package com.sj.shijie.ui.personal.personalorder.personorderdetail;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class PersonOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is set to null on unbind, which is how
   * a second unbind is detected.
   */
  private PersonOrderDetailActivity target;

  /**
   * The four View fields keep the clickable views so that unbind can remove their listeners even
   * after the activity's own fields are nulled.
   */
  private View view7f090401;

  private View view7f09036d;

  private View view7f090365;

  private View view7f09036b;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public PersonOrderDetailActivity_ViewBinding(PersonOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonOrderDetailActivity_ViewBinding(final PersonOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted string names the field in that error.
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    // Clickable views are first fetched as a plain View so that the same reference can be cast
    // into the field and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view7f090401 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession. All four
    // clickable views call the same onViewClicked with the tapped view, so the activity has to
    // tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewSku = Utils.findRequiredViewAsType(source, R.id.recycler_view_sku, "field 'recyclerViewSku'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_order_num, "field 'tvCopyOrderNum' and method 'onViewClicked'");
    target.tvCopyOrderNum = Utils.castView(view, R.id.tv_copy_order_num, "field 'tvCopyOrderNum'", TextView.class);
    view7f09036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_order_tui_kuan_time, "field 'tvOrderTuiKuanTime'", TextView.class);
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tvOrderSendTime'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvCheckCode' and method 'onViewClicked'");
    target.tvCheckCode = Utils.castView(view, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHandle1 = Utils.findRequiredViewAsType(source, R.id.tv_handle1, "field 'tvHandle1'", TextView.class);
    target.tvHandle2 = Utils.findRequiredViewAsType(source, R.id.tv_handle2, "field 'tvHandle2'", TextView.class);
    target.clHandle = Utils.findRequiredViewAsType(source, R.id.cl_handle, "field 'clHandle'", ConstraintLayout.class);
    target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tvReminder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_connect, "field 'tvConnect' and method 'onViewClicked'");
    target.tvConnect = Utils.castView(view, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonOrderDetailActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they cannot be used after unbinding.
    target.tvOrderState = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.clAddress = null;
    target.tvUserName = null;
    target.recyclerViewSku = null;
    target.tvCount = null;
    target.tvOrderNum = null;
    target.tvCopyOrderNum = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPayTime = null;
    target.tvOrderTuiKuanTime = null;
    target.tvOrderSendTime = null;
    target.tvOrderPayWay = null;
    target.tvCheckCode = null;
    target.tvHandle1 = null;
    target.tvHandle2 = null;
    target.clHandle = null;
    target.tvReminder = null;
    target.tvConnect = null;

    // Each listener captures target, so clearing it lets go of the activity from the view side as
    // well.
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
  }
}
