/*
 * Binds the district screen's views. It looks up the city label and the district list under the
 * given root view and stores them in the activity's fields. Clicks on the label are routed to
 * onViewClicked through a debouncing listener. unbind clears the fields and that listener; a
 * second call throws IllegalStateException.
 */
package com.sj.shijie.ui.maplive.selectdistrict;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class SelectDistrictActivity_ViewBinding implements Unbinder {
  private SelectDistrictActivity target;

  /**
   * Kept so unbind can detach the click listener from the label.
   */
  private View view7f0903dd;

  public SelectDistrictActivity_ViewBinding(SelectDistrictActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDistrictActivity_ViewBinding(final SelectDistrictActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing from the layout; the description text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerViewDistrict = Utils.findRequiredViewAsType(source, R.id.recycler_view_district, "field 'recyclerViewDistrict'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDistrictActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectCity = null;
    target.recyclerViewDistrict = null;

    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
  }
}
