/*
 * Binds SetPayPWDActivity's phone, code and two password fields, plus the get-code and bind
 * buttons, from the layout and routes both button clicks to onViewClicked; unbind clears every
 * field and listener. The one-argument constructor searches under the window's decor view, so the
 * content view must already be set. The button views are also kept in fields only so unbind can
 * remove their listeners.
 */
package com.sj.shijie.ui.personal.setpaypwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.sj.shijie.R;

public class SetPayPWDActivity_ViewBinding implements Unbinder {
  private SetPayPWDActivity target;

  private View view2131297158;

  private View view2131297121;

  public SetPayPWDActivity_ViewBinding(SetPayPWDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPWDActivity_ViewBinding(final SetPayPWDActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent or its view has another type.
    target.tietPhone = Utils.findRequiredViewAsType(source, R.id.tiet_phone, "field 'tietPhone'", TextInputEditText.class);
    target.tietCode = Utils.findRequiredViewAsType(source, R.id.tiet_code, "field 'tietCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tietFirstPwd = Utils.findRequiredViewAsType(source, R.id.tiet_first_pwd, "field 'tietFirstPwd'", TextInputEditText.class);
    target.tietRePwd = Utils.findRequiredViewAsType(source, R.id.tiet_re_pwd, "field 'tietRePwd'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    view2131297121 = view;
    // Same debounced routing as the get-code button; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPWDActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tietPhone = null;
    target.tietCode = null;
    target.tvGetCode = null;
    target.tietFirstPwd = null;
    target.tietRePwd = null;
    target.tvBind = null;

    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    // Removing the listeners releases the captured target, so a finished activity is not kept
    // reachable through them.
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
  }
}
