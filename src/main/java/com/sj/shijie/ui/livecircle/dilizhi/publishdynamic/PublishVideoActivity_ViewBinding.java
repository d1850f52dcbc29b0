/*
 * Connects the publish-video activity to its layout. The description, media list and area label
 * are stored in the activity's fields, and clicks on the area label and the publish button go to
 * its onViewClicked through debouncing listeners. unbind clears those fields and detaches both
 * listeners, and throws if called a second time.
 */
package com.sj.shijie.ui.livecircle.dilizhi.publishdynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class PublishVideoActivity_ViewBinding implements Unbinder {
  private PublishVideoActivity target;

  private View tvSelectAreaView;

  private View tvPublishView;

  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // Looks up views from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    View view;
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerViewImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'tv_select_area' and method 'onViewClicked'");
    target.tv_select_area = Utils.castView(view, R.id.tv_select_area, "field 'tv_select_area'", TextView.class);
    tvSelectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The publish button has no field in the activity; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDes = null;
    target.recyclerViewImg = null;
    target.tv_select_area = null;

    tvSelectAreaView.setOnClickListener(null);
    tvSelectAreaView = null;
    // Removing the listener drops the listener's reference to the activity.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
