/*
 * Wires AppraiseStoreActivity's fields and submit button to the views in its layout, and clears
 * them again on unbind.
 */
package com.sj.shijie.ui.livecircle.storedetail.appraisestore;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class AppraiseStoreActivity_ViewBinding implements Unbinder {
  private AppraiseStoreActivity target;

  private View view7f0903f3;

  public AppraiseStoreActivity_ViewBinding(AppraiseStoreActivity target) {
    // When only the activity is given, the views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppraiseStoreActivity_ViewBinding(final AppraiseStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.rbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rbLevel'", RatingBar.class);
    target.etAppraiseContent = Utils.findRequiredViewAsType(source, R.id.et_appraise_content, "field 'etAppraiseContent'", EditText.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerViewImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0903f3 = view;
    // The debouncing listener drops a click that comes too soon after another, which limits
    // duplicate confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppraiseStoreActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbLevel = null;
    target.etAppraiseContent = null;
    target.recyclerViewImg = null;

    // Removing the listener stops the button from holding a reference to the activity.
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
  }
}
