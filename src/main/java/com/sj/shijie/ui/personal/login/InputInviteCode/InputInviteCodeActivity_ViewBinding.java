/*
 * Binds the invite-code activity's input field and wires the commit and skip buttons to the
 * activity's onViewClicked. unbind undoes all of this. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set. The two button views are
 * kept in fields so unbind can remove their listeners.
 */
package com.sj.shijie.ui.personal.login.InputInviteCode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.sj.shijie.R;

public class InputInviteCodeActivity_ViewBinding implements Unbinder {
  private InputInviteCodeActivity target;

  private View view7f0903fd;

  private View view7f0903e8;

  public InputInviteCodeActivity_ViewBinding(InputInviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputInviteCodeActivity_ViewBinding(final InputInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tiet_input_invite_code = Utils.findRequiredViewAsType(source, R.id.tiet_input_invite_code, "field 'tiet_input_invite_code'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f0903fd = view;
    // Each click passes through DebouncingOnClickListener's doClick. Both buttons end up in the
    // same onViewClicked switch, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adjust, "method 'onViewClicked'");
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputInviteCodeActivity target = this.target;
    // A second call to unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiet_input_invite_code = null;

    view7f0903fd.setOnClickListener(null);
    view7f0903fd = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
  }
}
