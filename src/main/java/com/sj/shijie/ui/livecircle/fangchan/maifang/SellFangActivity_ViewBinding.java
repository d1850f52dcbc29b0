/*
 * Binds SellFangActivity's form widgets to its fields and sends clicks on nine text views to the
 * activity's onViewClicked. The constructor looks up each id in a root view and assigns the
 * EditText, TextView and RecyclerView fields on the target. It wraps each clickable view in a
 * debouncing listener that forwards the clicked view. Each clickable view is also kept in a field
 * of this binder so unbind can later detach its listener. unbind nulls every target field and
 * listener, and a second call is refused.
 */
package com.sj.shijie.ui.livecircle.fangchan.maifang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

/**
 * Implements Unbinder so the owner can release all bound view references through a single unbind
 * call.
 */
public class SellFangActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value is how unbind detects a
     * repeated call.
     */
    private SellFangActivity target;

    /**
     * Keeps the clickable views apart from the target's typed fields, so their listeners can still
     * be removed in unbind after those fields are nulled.
     */
    private View tvSelectAddressView;
    private View tvSelectFylxView;
    private View tvSelectFwhxView;
    private View tvSelectFwlcView;
    private View tvSelectFwcxView;
    private View tvSelectZxcdView;
    private View tvSelectDtView;
    private View tvSelectXbView;
    private View tvReleaseView;

    /**
     * Searches the activity's window decor view, so it only finds the form's widgets once the
     * activity's content view has been set.
     */
    public SellFangActivity_ViewBinding(SellFangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in layout order against source. The first missing or wrongly typed id throws,
     * which leaves the earlier fields assigned and the later ones unset.
     */
    public SellFangActivity_ViewBinding(final SellFangActivity target, View source) {
        this.target = target;

        // Reused for every clickable view, so each one can be cast into its typed field and also
        // stored for unbind.
        View view;
        target.et_input_zw_name = Utils.findRequiredViewAsType(source, R.id.et_input_zw_name, "field 'et_input_zw_name'", EditText.class);
        // The description string only appears in the exception thrown when the id is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address' and method 'onViewClicked'");
        target.tv_select_address = Utils.castView(view, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
        tvSelectAddressView = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same handler, which receives the clicked view so it
                // can tell them apart.
                target.onViewClicked(v);
            }
        });
        target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
        target.et_input_nl = Utils.findRequiredViewAsType(source, R.id.et_input_nl, "field 'et_input_nl'", EditText.class);
        target.et_input_mj = Utils.findRequiredViewAsType(source, R.id.et_input_mj, "field 'et_input_mj'", EditText.class);
        target.et_input_price = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'et_input_price'", EditText.class);
        target.et_input_des = Utils.findRequiredViewAsType(source, R.id.et_input_des, "field 'et_input_des'", EditText.class);
        target.et_input_lx_name = Utils.findRequiredViewAsType(source, R.id.et_input_lx_name, "field 'et_input_lx_name'", EditText.class);
        target.et_input_lx_p = Utils.findRequiredViewAsType(source, R.id.et_input_lx_p, "field 'et_input_lx_p'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_fylx, "field 'tv_select_fylx' and method 'onViewClicked'");
        target.tv_select_fylx = Utils.castView(view, R.id.tv_select_fylx, "field 'tv_select_fylx'", TextView.class);
        tvSelectFylxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_fwhx, "field 'tv_select_fwhx' and method 'onViewClicked'");
        target.tv_select_fwhx = Utils.castView(view, R.id.tv_select_fwhx, "field 'tv_select_fwhx'", TextView.class);
        tvSelectFwhxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_fwlc, "field 'tv_select_fwlc' and method 'onViewClicked'");
        target.tv_select_fwlc = Utils.castView(view, R.id.tv_select_fwlc, "field 'tv_select_fwlc'", TextView.class);
        tvSelectFwlcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_fwcx, "field 'tv_select_fwcx' and method 'onViewClicked'");
        target.tv_select_fwcx = Utils.castView(view, R.id.tv_select_fwcx, "field 'tv_select_fwcx'", TextView.class);
        tvSelectFwcxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_zxcd, "field 'tv_select_zxcd' and method 'onViewClicked'");
        target.tv_select_zxcd = Utils.castView(view, R.id.tv_select_zxcd, "field 'tv_select_zxcd'", TextView.class);
        tvSelectZxcdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_dt, "field 'tv_select_dt' and method 'onViewClicked'");
        target.tv_select_dt = Utils.castView(view, R.id.tv_select_dt, "field 'tv_select_dt'", TextView.class);
        tvSelectDtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_xb, "field 'tv_select_xb' and method 'onViewClicked'");
        target.tv_select_xb = Utils.castView(view, R.id.tv_select_xb, "field 'tv_select_xb'", TextView.class);
        tvSelectXbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RecyclerView gets no listener, so no view is stored for it and unbind only nulls its
        // field.
        target.recycler_view_fw = Utils.findRequiredViewAsType(source, R.id.recycler_view_fw, "field 'recycler_view_fw'", RecyclerView.class);
        // The release button shares the one click handler with the selector views.
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onViewClicked'");
        target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
        tvReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SellFangActivity target = this.target;
        // A second unbind throws here instead of dereferencing the already cleared stored views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binder holds no reference to the activity
        // afterwards.
        this.target = null;

        // Releases the target's references to every bound widget, including the RecyclerView that
        // has no listener.
        target.et_input_zw_name = null;
        target.tv_select_address = null;
        target.et_address_detail = null;
        target.et_input_nl = null;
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
        target.tv_select_xb = null;
        target.recycler_view_fw = null;
        target.tv_release = null;

        // Removing each listener drops the view's link to the anonymous listener, which holds the
        // target, before the stored view itself is released.
        tvSelectAddressView.setOnClickListener(null);
        tvSelectAddressView = null;
        tvSelectFylxView.setOnClickListener(null);
        tvSelectFylxView = null;
        tvSelectFwhxView.setOnClickListener(null);
        tvSelectFwhxView = null;
        tvSelectFwlcView.setOnClickListener(null);
        tvSelectFwlcView = null;
        tvSelectFwcxView.setOnClickListener(null);
        tvSelectFwcxView = null;
        tvSelectZxcdView.setOnClickListener(null);
        tvSelectZxcdView = null;
        tvSelectDtView.setOnClickListener(null);
        tvSelectDtView = null;
        tvSelectXbView.setOnClickListener(null);
        tvSelectXbView = null;
        tvReleaseView.setOnClickListener(null);
        tvReleaseView = null;
    }
}
