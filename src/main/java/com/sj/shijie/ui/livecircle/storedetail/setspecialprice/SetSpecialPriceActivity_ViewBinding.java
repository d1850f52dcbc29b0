/*
 * Connects SetSpecialPriceActivity to its layout: it finds the recycler view and finish button by
 * id, stores them in the activity's fields, and routes finish clicks to onViewClicked. unbind
 * reverses all of this exactly once.
 */
package com.sj.shijie.ui.livecircle.storedetail.setspecialprice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class SetSpecialPriceActivity_ViewBinding implements Unbinder {
  private SetSpecialPriceActivity target;

  private View tvFinishView;

  public SetSpecialPriceActivity_ViewBinding(SetSpecialPriceActivity target) {
    // Uses the window's decor view as the root, so both ids must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SetSpecialPriceActivity_ViewBinding(final SetSpecialPriceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open two confirm
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetSpecialPriceActivity target = this.target;
    // A second unbind call throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvFinish = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
