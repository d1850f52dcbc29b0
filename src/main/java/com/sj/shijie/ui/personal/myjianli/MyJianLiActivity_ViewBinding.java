/*
 * Connects MyJianLiActivity's annotated fields and click method to the views under a root view,
 * and later disconnects them. The constructor looks up each view by resource id, casts it to the
 * field's type and stores it on the target. The eight clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each is also kept in its own field
 * so unbind can detach it. unbind clears the fields and listeners and may run only once.
 */
package com.sj.shijie.ui.personal.myjianli;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alleno.devres.CircleImageView;
import com.sj.shijie.R;

public class MyJianLiActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MyJianLiActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View view7f0901b3;

  private View view7f0904a4;

  private View view7f090491;

  private View view7f0904a0;

  private View view7f090499;

  private View view7f0904a7;

  private View view7f090488;

  private View view7f090171;

  public MyJianLiActivity_ViewBinding(MyJianLiActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyJianLiActivity_ViewBinding(final MyJianLiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, naming the field and method in its message;
    // castView then checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onViewClicked'");
    target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", CircleImageView.class);
    view7f0901b3 = view;
    // The listener forwards each tap to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call, with no listener and no kept
    // reference.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_sex, "field 'tv_select_sex' and method 'onViewClicked'");
    target.tv_select_sex = Utils.castView(view, R.id.tv_select_sex, "field 'tv_select_sex'", TextView.class);
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_born, "field 'tv_select_born' and method 'onViewClicked'");
    target.tv_select_born = Utils.castView(view, R.id.tv_select_born, "field 'tv_select_born'", TextView.class);
    view7f090491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_gw, "field 'tv_select_gw' and method 'onViewClicked'");
    target.tv_select_gw = Utils.castView(view, R.id.tv_select_gw, "field 'tv_select_gw'", TextView.class);
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_exp, "field 'tv_select_exp' and method 'onViewClicked'");
    target.tv_select_exp = Utils.castView(view, R.id.tv_select_exp, "field 'tv_select_exp'", TextView.class);
    view7f090499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_p = Utils.findRequiredViewAsType(source, R.id.et_p, "field 'et_p'", EditText.class);
    target.et_school = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", EditText.class);
    target.et_zy = Utils.findRequiredViewAsType(source, R.id.et_zy, "field 'et_zy'", EditText.class);
    target.et_skill = Utils.findRequiredViewAsType(source, R.id.et_skill, "field 'et_skill'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_xl, "field 'tv_select_xl' and method 'onViewClicked'");
    target.tv_select_xl = Utils.castView(view, R.id.tv_select_xl, "field 'tv_select_xl'", TextView.class);
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler_view_work_exp = Utils.findRequiredViewAsType(source, R.id.recycler_view_work_exp, "field 'recycler_view_work_exp'", RecyclerView.class);
    target.et_self_appraise = Utils.findRequiredViewAsType(source, R.id.et_self_appraise, "field 'et_self_appraise'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fr_add has a click method but no field, so only its listener is set and its view kept.
    view = Utils.findRequiredView(source, R.id.fr_add, "method 'onViewClicked'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyJianLiActivity target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.img_head = null;
    target.et_name = null;
    target.tv_select_sex = null;
    target.tv_select_born = null;
    target.tv_select_gw = null;
    target.tv_select_exp = null;
    target.et_p = null;
    target.et_school = null;
    target.et_zy = null;
    target.et_skill = null;
    target.tv_select_xl = null;
    target.recycler_view_work_exp = null;
    target.et_self_appraise = null;
    target.tv_save = null;

    // Listeners are removed so the views no longer hold callbacks into the target.
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
    view7f090491.setOnClickListener(null);
    view7f090491 = null;
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
