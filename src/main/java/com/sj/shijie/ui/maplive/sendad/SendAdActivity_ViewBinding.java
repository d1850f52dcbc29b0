/*
 * Binds the views of a SendAdActivity layout into the activity's fields and attaches its click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by resource id
 * under a source view using ButterKnife's Utils, and it fails with an exception naming the field
 * if a view is absent or has the wrong type. Seven clickable views get a DebouncingOnClickListener
 * that forwards to target.onViewClicked. Those seven views are also kept in fields so that unbind
 * can detach their listeners. unbind nulls the target, every bound field and those listeners, and
 * a second call throws.
 */
package com.sj.shijie.ui.maplive.sendad;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class SendAdActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null here means the bindings are already
     * cleared.
     */
    private SendAdActivity target;

    /**
     * These seven fields hold only the views that received click listeners, because unbind needs
     * them to remove those listeners. Views bound without a listener are not kept here.
     */
    private View view7f0902cd;
    private View view7f0902cb;
    private View view7f0903db;
    private View view7f09036a;
    private View view7f0903dc;
    private View view7f090404;
    private View view7f090360;

    /**
     * Binds against the activity's window decor view, so it must run after the content view has
     * been set; otherwise the required lookups fail.
     */
    public SendAdActivity_ViewBinding(SendAdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The steps run in order: each view is found under source, cast to its declared type and
     * assigned to the matching field of target. A layout change that removes or retypes any of
     * these ids fails here at bind time rather than later at use.
     */
    public SendAdActivity_ViewBinding(SendAdActivity target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        target.rbFileVideo = Utils.findRequiredViewAsType(source, R.id.rb_file_video, "field 'rbFileVideo'", RadioButton.class);
        target.rbFilePhoto = Utils.findRequiredViewAsType(source, R.id.rb_file_photo, "field 'rbFilePhoto'", RadioButton.class);
        target.rgFileType = Utils.findRequiredViewAsType(source, R.id.rg_file_type, "field 'rgFileType'", RadioGroup.class);
        target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerViewImg'", RecyclerView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        // Scratch variable reused for each clickable view: the view is found once, cast into its
        // field, stored for unbind and then given its listener.
        View view;
        // The description names both the field and the handler method, so an error message shows
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.select_money, "field 'selectMoney' and method 'onViewClicked'");
        target.selectMoney = Utils.castView(view, R.id.select_money, "field 'selectMoney'", TextView.class);
        view7f0902cd = view;
        // All seven listeners call the same onViewClicked, so that method has to tell the clicks
        // apart by the id of the view passed in. The debouncing listener filters rapid repeated
        // clicks before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_count, "field 'selectCount' and method 'onViewClicked'");
        target.selectCount = Utils.castView(view, R.id.select_count, "field 'selectCount'", TextView.class);
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbDistance = Utils.findRequiredViewAsType(source, R.id.rb_distance, "field 'rbDistance'", RadioButton.class);
        target.rbAllCity = Utils.findRequiredViewAsType(source, R.id.rb_all_city, "field 'rbAllCity'", RadioButton.class);
        target.rgDistance = Utils.findRequiredViewAsType(source, R.id.rg_distance, "field 'rgDistance'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onViewClicked'");
        target.tvSelectArea = Utils.castView(view, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
        view7f0903db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRedMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_red_money_value, "field 'tvRedMoneyValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_send, "field 'tvConfirmSend' and method 'onViewClicked'");
        target.tvConfirmSend = Utils.castView(view, R.id.tv_confirm_send, "field 'tvConfirmSend'", TextView.class);
        view7f09036a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.tv_select_center_pointer, "field 'tvSelectCenterPointer' and method 'onViewClicked'");
        target.tvSelectCenterPointer = Utils.castView(view, R.id.tv_select_center_pointer, "field 'tvSelectCenterPointer'", TextView.class);
        view7f0903dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbAllCountry = Utils.findRequiredViewAsType(source, R.id.rb_all_country, "field 'rbAllCountry'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_wx_pay, "field 'tvWxPay' and method 'onViewClicked'");
        target.tvWxPay = Utils.castView(view, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
        view7f090404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_balance_pay, "field 'tvBalancePay' and method 'onViewClicked'");
        target.tvBalancePay = Utils.castView(view, R.id.tv_balance_pay, "field 'tvBalancePay'", TextView.class);
        view7f090360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything bound by the constructor; it is meant to run once, when the activity is
     * torn down.
     */
    @Override
    public void unbind() {
        SendAdActivity target = this.target;
        // A repeated call throws instead of doing nothing, because target was nulled by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the layout's views.
        target.etName = null;
        target.etDes = null;
        target.rbFileVideo = null;
        target.rbFilePhoto = null;
        target.rgFileType = null;
        target.recyclerViewImg = null;
        target.etPhone = null;
        target.etWechat = null;
        target.selectMoney = null;
        target.selectCount = null;
        target.rbDistance = null;
        target.rbAllCity = null;
        target.rgDistance = null;
        target.tvSelectArea = null;
        target.tvRedMoneyValue = null;
        target.tvConfirmSend = null;
        target.line = null;
        target.tvSelectCenterPointer = null;
        target.rbAllCountry = null;
        target.tvWxPay = null;
        target.tvBalancePay = null;

        // Each listener captures target, so detaching it also stops the view from keeping the
        // activity reachable.
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
        view7f0903db.setOnClickListener(null);
        view7f0903db = null;
        view7f09036a.setOnClickListener(null);
        view7f09036a = null;
        view7f0903dc.setOnClickListener(null);
        view7f0903dc = null;
        view7f090404.setOnClickListener(null);
        view7f090404 = null;
        view7f090360.setOnClickListener(null);
        view7f090360 = null;
    }
}
