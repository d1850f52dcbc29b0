/*
 * Connects SeeJianLiActivity's annotated fields and its click handler to the views of its layout:
 * the constructor assigns each required view and click listener, and unbind clears them, once
 * only.
 */
package com.sj.shijie.ui.livecircle.zhaopin.seejianli;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alleno.devres.CircleImageView;
import com.sj.shijie.R;

public class SeeJianLiActivity_ViewBinding implements Unbinder {
  private SeeJianLiActivity target;

  private View mobileConnectView;

  private View chatConnectView;

  public SeeJianLiActivity_ViewBinding(SeeJianLiActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SeeJianLiActivity_ViewBinding(final SeeJianLiActivity target, View source) {
    this.target = target;

    // img_head must be a CircleImageView and recycler_view_work_exp a RecyclerView; a missing id
    // or wrong type makes ButterKnife throw IllegalStateException.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_skill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tv_skill'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_school_info = Utils.findRequiredViewAsType(source, R.id.tv_school_info, "field 'tv_school_info'", TextView.class);
    target.tv_self_appraise = Utils.findRequiredViewAsType(source, R.id.tv_self_appraise, "field 'tv_self_appraise'", TextView.class);
    target.recycler_view_work_exp = Utils.findRequiredViewAsType(source, R.id.recycler_view_work_exp, "field 'recycler_view_work_exp'", RecyclerView.class);
    View view;
    // The two connect views have no activity field; they are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tv_mobile_connect, "method 'onViewClicked'");
    mobileConnectView = view;
    // Both listeners forward to onViewClicked, which switches on the view id; the debouncing
    // listener drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_connect, "method 'onViewClicked'");
    chatConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeeJianLiActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_head = null;
    target.tv_name = null;
    target.tv_info = null;
    target.tv_skill = null;
    target.tv_school = null;
    target.tv_school_info = null;
    target.tv_self_appraise = null;
    target.recycler_view_work_exp = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    mobileConnectView.setOnClickListener(null);
    mobileConnectView = null;
    chatConnectView.setOnClickListener(null);
    chatConnectView = null;
  }
}
