/*
 * Connects ZhaoPinDetailActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view under the given root and assigns it; unbind reverses
 * this and can run only once.
 */
package com.sj.shijie.ui.livecircle.zhaopin.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.shijie.R;

public class ZhaoPinDetailActivity_ViewBinding implements Unbinder {
  private ZhaoPinDetailActivity target;

  private View tvApplyView;

  private View tvPView;

  private View tvPrivateLettersView;

  public ZhaoPinDetailActivity_ViewBinding(ZhaoPinDetailActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoPinDetailActivity_ViewBinding(final ZhaoPinDetailActivity target, View source) {
    this.target = target;

    // These are required lookups: ButterKnife throws IllegalStateException naming the field when
    // the id is absent or the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tv_xz'", TextView.class);
    target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", TextView.class);
    target.tv_ex = Utils.findRequiredViewAsType(source, R.id.tv_ex, "field 'tv_ex'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.tv_jz_or_qz = Utils.findRequiredViewAsType(source, R.id.tv_jz_or_qz, "field 'tv_jz_or_qz'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    // tv_apply is both a field and a click target; tvApplyView keeps the view so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onViewClicked'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyView = view;
    // All three listeners forward to the same onViewClicked, which tells them apart by view id;
    // the debouncing listener drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_p and tv_private_letters have no field in the activity, so these references exist only to
    // clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_p, "method 'onViewClicked'");
    tvPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_letters, "method 'onViewClicked'");
    tvPrivateLettersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoPinDetailActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_xz = null;
    target.tv_p_name = null;
    target.tv_ex = null;
    target.tv_xl = null;
    target.tv_jz_or_qz = null;
    target.tv_address = null;
    target.tv_content = null;
    target.tv_apply = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvPView.setOnClickListener(null);
    tvPView = null;
    tvPrivateLettersView.setOnClickListener(null);
    tvPrivateLettersView = null;
  }
}
