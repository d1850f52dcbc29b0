/*
 * Binds InformationSearchActivity to its layout: the constructor puts et_search into the
 * activity's field and sends debounced clicks on tv_search to onViewClicked. unbind clears both,
 * so the binder no longer holds the activity or its views.
 */
package com.sj.shijie.ui.information.informationsearch;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class InformationSearchActivity_ViewBinding implements Unbinder {
  private InformationSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener from the tv_search view.
   */
  private View view2131297419;

  @UiThread
  public InformationSearchActivity_ViewBinding(InformationSearchActivity target) {
    // Looks the views up under the window's decor view, so the layout must already be set;
    // findRequiredView throws if a view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationSearchActivity_ViewBinding(final InformationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationSearchActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    view2131297419.setOnClickListener(null);
    view2131297419 = null;
  }
}
