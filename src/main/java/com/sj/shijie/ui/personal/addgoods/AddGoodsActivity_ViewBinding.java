/*
 * Connects the annotated fields of AddGoodsActivity to views found under a root view, and sends
 * clicks on submit, add-text, add-image and delete to onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. It also keeps the four clickable views so
 * that unbind can detach their listeners and clear every field. The binding is single-use, because
 * after unbind the target reference is gone.
 */
package com.sj.shijie.ui.personal.addgoods;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  private AddGoodsActivity target;

  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  private View submitClickView;
  private View addTextClickView;
  private View addImgClickView;
  private View deleteClickView;

  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with this field description if the id is missing or the view
    // has another type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.recyclerViewSp = Utils.findRequiredViewAsType(source, R.id.recycler_view_sp, "field 'recyclerViewSp'", RecyclerView.class);
    target.rbUp = Utils.findRequiredViewAsType(source, R.id.rb_up, "field 'rbUp'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on submit reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewDes = Utils.findRequiredViewAsType(source, R.id.recycler_view_des, "field 'recyclerViewDes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_text, "field 'tvAddText' and method 'onViewClicked'");
    target.tvAddText = Utils.castView(view, R.id.tv_add_text, "field 'tvAddText'", TextView.class);
    addTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_img, "field 'tvAddImg' and method 'onViewClicked'");
    target.tvAddImg = Utils.castView(view, R.id.tv_add_img, "field 'tvAddImg'", TextView.class);
    addImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodsActivity target = this.target;
    // A second unbind call fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the bindings count as cleared even while the fields are
    // still being reset.
    this.target = null;

    target.etTitle = null;
    target.recyclerViewImg = null;
    target.recyclerViewSp = null;
    target.rbUp = null;
    target.tvSubmit = null;
    target.recyclerViewDes = null;
    target.tvAddText = null;
    target.tvAddImg = null;
    target.tvDelete = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // the activity.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    addTextClickView.setOnClickListener(null);
    addTextClickView = null;
    addImgClickView.setOnClickListener(null);
    addImgClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
