/*
 * Wires DiLiZhiActivity's views. The constructor looks up the search box and the city label and
 * stores them in the activity's fields. It attaches debounced click listeners to the city label
 * and the publish button, and both forward to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listeners.
 */
package com.sj.shijie.ui.livecircle.dilizhi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class DiLiZhiActivity_ViewBinding implements Unbinder {
  private DiLiZhiActivity target;

  private View viewSelectCity;

  private View viewImgSendDynamic;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * or the required lookups throw.
   */
  public DiLiZhiActivity_ViewBinding(DiLiZhiActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public DiLiZhiActivity_ViewBinding(final DiLiZhiActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    viewSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send_dynamic, "method 'onViewClicked'");
    viewImgSendDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiLiZhiActivity target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSelectCity = null;

    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewImgSendDynamic.setOnClickListener(null);
    viewImgSendDynamic = null;
  }
}
