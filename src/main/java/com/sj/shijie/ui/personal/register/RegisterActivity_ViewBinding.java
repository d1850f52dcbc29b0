/*
 * Wires RegisterActivity's annotated fields to views in its layout and routes clicks on the
 * get-code and register buttons to onViewClicked; unbind reverses this. The one-argument
 * constructor searches from the window's decor view, so it must run after the activity's content
 * view is set. The two clickable views are kept in fields only so unbind can detach their
 * listeners.
 */
package com.sj.shijie.ui.personal.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.sj.shijie.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131297158;

  private View view2131297234;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a field and
    // the layout must change together.
    target.tietName = Utils.findRequiredViewAsType(source, R.id.tiet_name, "field 'tietName'", TextInputEditText.class);
    target.tietPwd = Utils.findRequiredViewAsType(source, R.id.tiet_pwd, "field 'tietPwd'", TextInputEditText.class);
    target.tietPwdAgain = Utils.findRequiredViewAsType(source, R.id.tiet_pwd_again, "field 'tietPwdAgain'", TextInputEditText.class);
    target.tietCode = Utils.findRequiredViewAsType(source, R.id.tiet_code, "field 'tietCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297158 = view;
    // The debouncing listener drops repeat clicks that arrive before the first is handled, then
    // passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tietName = null;
    target.tietPwd = null;
    target.tietPwdAgain = null;
    target.tietCode = null;
    target.tvGetCode = null;
    target.tvRegister = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity.
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
  }
}
