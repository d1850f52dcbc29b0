/*
 * Wires the activity's annotated fields and its click handler to views in the layout, and undoes
 * that on unbind. Views are looked up under the decor view or a given root, and each lookup fails
 * if the id is missing or has the wrong type. Both clickable views route to onViewClicked through
 * a debouncing listener. Their references are kept so that unbind can clear the listeners.
 */
package com.sj.shijie.ui.information.publishdynamic;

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

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  private PublishDynamicActivity target;

  private View viewTvSelectZxType;

  private View viewTvPublish;

  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    // Uses the whole window as the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.rbFilePhoto = Utils.findRequiredViewAsType(source, R.id.rb_file_photo, "field 'rbFilePhoto'", RadioButton.class);
    target.rbFileVideo = Utils.findRequiredViewAsType(source, R.id.rb_file_video, "field 'rbFileVideo'", RadioButton.class);
    target.rgFileType = Utils.findRequiredViewAsType(source, R.id.rg_file_type, "field 'rgFileType'", RadioGroup.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerViewImg'", RecyclerView.class);
    // This view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_select_zx_type, "field 'tvSelectZxType' and method 'onViewClicked'");
    target.tvSelectZxType = Utils.castView(view, R.id.tv_select_zx_type, "field 'tvSelectZxType'", TextView.class);
    viewTvSelectZxType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The publish button has no field and is held only in viewTvPublish so it can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishDynamicActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDes = null;
    target.rbFilePhoto = null;
    target.rbFileVideo = null;
    target.rgFileType = null;
    target.recyclerViewImg = null;
    target.tvSelectZxType = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    viewTvSelectZxType.setOnClickListener(null);
    viewTvSelectZxType = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
  }
}
