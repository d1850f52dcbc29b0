/*
 * Wires a ZuFangActivity to its layout. The constructors look up views by resource id, store them
 * in the activity's fields and attach click handlers, and unbind undoes this. All ten clickable
 * views forward to the single target.onViewClicked, so that method must tell them apart by the
 * clicked view's id. Binding must happen after the activity's views are inflated, because every
 * lookup is required. A binding can be unbound only once.
 */
package com.sj.shijie.ui.livecircle.fangchan.zufang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class ZuFangActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ZuFangActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener, since the
   * matching activity fields are cleared separately.
   */
  private View viewSelectAddress;

  private View viewSelectFwhx;

  private View viewSelectFylx;

  private View viewSelectDt;

  private View viewSelectXb;

  private View viewSelectYj;

  private View viewSelectFwlc;

  private View viewSelectFwcx;

  private View viewSelectZxcd;

  private View viewRelease;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public ZuFangActivity_ViewBinding(ZuFangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source. If an id is missing or its view has the wrong type, the
   * ButterKnife helper throws an IllegalStateException that names the field, so the layout must
   * contain every id below.
   */
  public ZuFangActivity_ViewBinding(final ZuFangActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the same view is stored as the typed field and as the raw
    // holder used for listener removal.
    View view;
    target.et_input_zw_name = Utils.findRequiredViewAsType(source, R.id.et_input_zw_name, "field 'et_input_zw_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address' and method 'onViewClicked'");
    target.tv_select_address = Utils.castView(view, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    viewSelectAddress = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a quick
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onViewClicked(v);
      }
    });
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.et_input_mj = Utils.findRequiredViewAsType(source, R.id.et_input_mj, "field 'et_input_mj'", EditText.class);
    target.et_input_price = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'et_input_price'", EditText.class);
    target.et_input_des = Utils.findRequiredViewAsType(source, R.id.et_input_des, "field 'et_input_des'", EditText.class);
    target.et_input_lx_name = Utils.findRequiredViewAsType(source, R.id.et_input_lx_name, "field 'et_input_lx_name'", EditText.class);
    target.et_input_lx_p = Utils.findRequiredViewAsType(source, R.id.et_input_lx_p, "field 'et_input_lx_p'", EditText.class);
    // Same pattern as the address view: the view is found once, cast to TextView for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_select_fylx, "field 'tv_select_fylx' and method 'onViewClicked'");
    target.tv_select_fylx = Utils.castView(view, R.id.tv_select_fylx, "field 'tv_select_fylx'", TextView.class);
    viewSelectFylx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_fwhx, "field 'tv_select_fwhx' and method 'onViewClicked'");
    target.tv_select_fwhx = Utils.castView(view, R.id.tv_select_fwhx, "field 'tv_select_fwhx'", TextView.class);
    viewSelectFwhx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_fwlc, "field 'tv_select_fwlc' and method 'onViewClicked'");
    target.tv_select_fwlc = Utils.castView(view, R.id.tv_select_fwlc, "field 'tv_select_fwlc'", TextView.class);
    viewSelectFwlc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_fwcx, "field 'tv_select_fwcx' and method 'onViewClicked'");
    target.tv_select_fwcx = Utils.castView(view, R.id.tv_select_fwcx, "field 'tv_select_fwcx'", TextView.class);
    viewSelectFwcx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_zxcd, "field 'tv_select_zxcd' and method 'onViewClicked'");
    target.tv_select_zxcd = Utils.castView(view, R.id.tv_select_zxcd, "field 'tv_select_zxcd'", TextView.class);
    viewSelectZxcd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_dt, "field 'tv_select_dt' and method 'onViewClicked'");
    target.tv_select_dt = Utils.castView(view, R.id.tv_select_dt, "field 'tv_select_dt'", TextView.class);
    viewSelectDt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_yj, "field 'tv_select_yj' and method 'onViewClicked'");
    target.tv_select_yj = Utils.castView(view, R.id.tv_select_yj, "field 'tv_select_yj'", TextView.class);
    viewSelectYj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_xb, "field 'tv_select_xb' and method 'onViewClicked'");
    target.tv_select_xb = Utils.castView(view, R.id.tv_select_xb, "field 'tv_select_xb'", TextView.class);
    viewSelectXb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onViewClicked(v);
      }
    });
    // The list view gets no listener here; only its reference is bound.
    target.recycler_view_fw = Utils.findRequiredViewAsType(source, R.id.recycler_view_fw, "field 'recycler_view_fw'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onViewClicked'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling the field first makes a second call hit the exception
    // instead of clearing twice.
    ZuFangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so they are not held after
    // teardown.
    target.et_input_zw_name = null;
    target.tv_select_address = null;
    target.et_address_detail = null;
    target.et_input_mj = null;
    target.et_input_price = null;
    target.et_input_des = null;
    target.et_input_lx_name = null;
    target.et_input_lx_p = null;
    target.tv_select_fylx = null;
    target.tv_select_fwhx = null;
    target.tv_select_fwlc = null;
    target.tv_select_fwcx = null;
    target.tv_select_zxcd = null;
    target.tv_select_dt = null;
    target.tv_select_yj = null;
    target.tv_select_xb = null;
    target.recycler_view_fw = null;
    target.tv_release = null;

    // Removing each listener drops the anonymous handler, which holds the activity, from the view.
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;
    viewSelectFylx.setOnClickListener(null);
    viewSelectFylx = null;
    viewSelectFwhx.setOnClickListener(null);
    viewSelectFwhx = null;
    viewSelectFwlc.setOnClickListener(null);
    viewSelectFwlc = null;
    viewSelectFwcx.setOnClickListener(null);
    viewSelectFwcx = null;
    viewSelectZxcd.setOnClickListener(null);
    viewSelectZxcd = null;
    viewSelectDt.setOnClickListener(null);
    viewSelectDt = null;
    viewSelectYj.setOnClickListener(null);
    viewSelectYj = null;
    viewSelectXb.setOnClickListener(null);
    viewSelectXb = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
  }
}
