/*
 * Connects BindPhoneActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view by id, casts it, and stores it in the activity. It also
 * attaches debounced click listeners that forward to onViewClicked. unbind undoes all of this
 * once, nulling the activity fields and removing both listeners; calling it a second time throws.
 */
package com.sj.shijie.ui.personal.login.bindphone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.sj.shijie.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View view7f090386;
    private View view7f090361;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Searches from the window's decor view, so any id in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.tietPhone = Utils.findRequiredViewAsType(source, R.id.tiet_phone, "field 'tietPhone'", TextInputEditText.class);
        target.tietCode = Utils.findRequiredViewAsType(source, R.id.tiet_code, "field 'tietCode'", TextInputEditText.class);
        // tv_get_code is both a bound field and a click target, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        // The view is kept so unbind can detach its listener later.
        view7f090386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_bind only has a click handler, so no field is assigned for it.
        view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // target is nulled just below, so a second unbind throws here instead of clearing the
        // bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tietPhone = null;
        target.tietCode = null;
        target.tvGetCode = null;

        view7f090386.setOnClickListener(null);
        view7f090386 = null;
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
    }
}
