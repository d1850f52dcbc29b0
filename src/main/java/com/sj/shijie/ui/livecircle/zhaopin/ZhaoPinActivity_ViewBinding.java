/*
 * Binds the views of ZhaoPinActivity's layout to its fields and wires click handling, then undoes
 * both in unbind. The constructor looks up each view by resource id under a root view and stores
 * it on the target. For the seven clickable views it also keeps the view here and attaches a
 * listener that forwards to target.onViewClicked. unbind may run only once: it clears the target's
 * fields, detaches those listeners and drops every kept reference.
 */
package com.sj.shijie.ui.livecircle.zhaopin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class ZhaoPinActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private ZhaoPinActivity target;

  /**
   * Each clickable view is also kept here, apart from the target field, so unbind can still detach
   * its listener after the target's fields are nulled.
   */
  private View tvSelectGwView;

  private View tvSelectQzOrJzView;

  private View tvSelectDwView;

  private View tvSelectNxView;

  private View tvSelectXlView;

  private View tvSelectAddressView;

  private View tvReleaseView;

  public ZhaoPinActivity_ViewBinding(ZhaoPinActivity target) {
    // Activity form: the window's decor view is the root that every id is searched under, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoPinActivity_ViewBinding(final ZhaoPinActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source or the view is not of the given
    // type; the string names the field in that error.
    target.et_input_zw_name = Utils.findRequiredViewAsType(source, R.id.et_input_zw_name, "field 'et_input_zw_name'", EditText.class);
    // Found as a plain View first and cast afterwards, because the same view is also stored and
    // given a listener; the message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.tv_select_gw, "field 'tv_select_gw' and method 'onViewClicked'");
    target.tv_select_gw = Utils.castView(view, R.id.tv_select_gw, "field 'tv_select_gw'", TextView.class);
    tvSelectGwView = view;
    // Every clickable view forwards to the same onViewClicked, so the activity must tell them
    // apart by the clicked view's id. The debouncing base class drops further clicks until a
    // re-enable posted to the main thread runs, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_qz_or_jz, "field 'tv_select_qz_or_jz' and method 'onViewClicked'");
    target.tv_select_qz_or_jz = Utils.castView(view, R.id.tv_select_qz_or_jz, "field 'tv_select_qz_or_jz'", TextView.class);
    tvSelectQzOrJzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_input_zp_number = Utils.findRequiredViewAsType(source, R.id.et_input_zp_number, "field 'et_input_zp_number'", EditText.class);
    target.et_select_xz = Utils.findRequiredViewAsType(source, R.id.et_select_xz, "field 'et_select_xz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_dw, "field 'tv_select_dw' and method 'onViewClicked'");
    target.tv_select_dw = Utils.castView(view, R.id.tv_select_dw, "field 'tv_select_dw'", TextView.class);
    tvSelectDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_nx, "field 'tv_select_nx' and method 'onViewClicked'");
    target.tv_select_nx = Utils.castView(view, R.id.tv_select_nx, "field 'tv_select_nx'", TextView.class);
    tvSelectNxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_xl, "field 'tv_select_xl' and method 'onViewClicked'");
    target.tv_select_xl = Utils.castView(view, R.id.tv_select_xl, "field 'tv_select_xl'", TextView.class);
    tvSelectXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler_view_fl = Utils.findRequiredViewAsType(source, R.id.recycler_view_fl, "field 'recycler_view_fl'", RecyclerView.class);
    target.et_input_wc = Utils.findRequiredViewAsType(source, R.id.et_input_wc, "field 'et_input_wc'", EditText.class);
    target.et_input_lx_name = Utils.findRequiredViewAsType(source, R.id.et_input_lx_name, "field 'et_input_lx_name'", EditText.class);
    target.et_input_lx_p = Utils.findRequiredViewAsType(source, R.id.et_input_lx_p, "field 'et_input_lx_p'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address' and method 'onViewClicked'");
    target.tv_select_address = Utils.castView(view, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    tvSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onViewClicked'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
  }

  @Override
  public void unbind() {
    ZhaoPinActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the instance already counts as unbound while they run.
    this.target = null;

    // Nulls each bound field so the activity holds no views after unbinding.
    target.et_input_zw_name = null;
    target.tv_select_gw = null;
    target.tv_select_qz_or_jz = null;
    target.et_input_zp_number = null;
    target.et_select_xz = null;
    target.tv_select_dw = null;
    target.tv_select_nx = null;
    target.tv_select_xl = null;
    target.recycler_view_fl = null;
    target.et_input_wc = null;
    target.et_input_lx_name = null;
    target.et_input_lx_p = null;
    target.tv_select_address = null;
    target.tv_release = null;
    target.et_address_detail = null;

    // Listeners are removed because each anonymous listener captures target; left in place, they
    // would keep the activity reachable from its views.
    tvSelectGwView.setOnClickListener(null);
    tvSelectGwView = null;
    tvSelectQzOrJzView.setOnClickListener(null);
    tvSelectQzOrJzView = null;
    tvSelectDwView.setOnClickListener(null);
    tvSelectDwView = null;
    tvSelectNxView.setOnClickListener(null);
    tvSelectNxView = null;
    tvSelectXlView.setOnClickListener(null);
    tvSelectXlView = null;
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
