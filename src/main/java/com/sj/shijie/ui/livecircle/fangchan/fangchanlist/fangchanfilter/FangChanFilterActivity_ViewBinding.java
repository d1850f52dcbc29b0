/*
 * Wires the filter screen to its layout. It looks up each RecyclerView and TextView by id and
 * stores it in the screen's fields, then attaches click listeners to the reset and confirm views.
 * Both listeners call onViewClicked, which tells the two apart by view id. unbind reverses this by
 * nulling the fields and detaching the listeners.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanfilter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class FangChanFilterActivity_ViewBinding implements Unbinder {
  private FangChanFilterActivity target;

  private View view7f090485;

  private View view7f0903fe;

  public FangChanFilterActivity_ViewBinding(FangChanFilterActivity target) {
    // When only an activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public FangChanFilterActivity_ViewBinding(final FangChanFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type makes Butter Knife throw
    // instead of leaving the field null.
    target.recycler_view_fylx = Utils.findRequiredViewAsType(source, R.id.recycler_view_fylx, "field 'recycler_view_fylx'", RecyclerView.class);
    target.recycler_view_zj = Utils.findRequiredViewAsType(source, R.id.recycler_view_zj, "field 'recycler_view_zj'", RecyclerView.class);
    target.recycler_view_zuj = Utils.findRequiredViewAsType(source, R.id.recycler_view_zuj, "field 'recycler_view_zuj'", RecyclerView.class);
    target.recycler_view_hx = Utils.findRequiredViewAsType(source, R.id.recycler_view_hx, "field 'recycler_view_hx'", RecyclerView.class);
    target.recycler_view_mj = Utils.findRequiredViewAsType(source, R.id.recycler_view_mj, "field 'recycler_view_mj'", RecyclerView.class);
    target.recycler_view_zx = Utils.findRequiredViewAsType(source, R.id.recycler_view_zx, "field 'recycler_view_zx'", RecyclerView.class);
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    target.tv_zuj = Utils.findRequiredViewAsType(source, R.id.tv_zuj, "field 'tv_zuj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view7f090485 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has run
    // again after the first, so a quick double tap on confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0903fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FangChanFilterActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_fylx = null;
    target.recycler_view_zj = null;
    target.recycler_view_zuj = null;
    target.recycler_view_hx = null;
    target.recycler_view_mj = null;
    target.recycler_view_zx = null;
    target.tv_zj = null;
    target.tv_zuj = null;

    // Removing the listeners means these views, if kept alive, no longer reach the screen through
    // them.
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f0903fe.setOnClickListener(null);
    view7f0903fe = null;
  }
}
