/*
 * Connects FangChanDetailActivity's annotated fields and its click handler to the views of the
 * inflated layout. The constructor looks up each required view under the given root, stores it in
 * the activity's fields and routes both contact buttons to onViewClicked. The two clickable views
 * are kept so that unbind can later detach their listeners and drop every reference. unbind may be
 * called only once per binding.
 */
package com.sj.shijie.ui.livecircle.fangchan.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alleno.devres.CircleImageView;
import com.ms.banner.Banner;
import com.sj.shijie.R;

public class FangChanDetailActivity_ViewBinding implements Unbinder {
  private FangChanDetailActivity target;

  /**
   * Phone button, held only so unbind can remove its listener.
   */
  private View view7f080268;

  /**
   * Chat button, held only so unbind can remove its listener.
   */
  private View view7f080148;

  public FangChanDetailActivity_ViewBinding(FangChanDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FangChanDetailActivity_ViewBinding(final FangChanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type. A
    // layout change that removes or retypes one of these views therefore fails here, at binding
    // time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_navigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tv_navigation'", TextView.class);
    target.tv_fw_des = Utils.findRequiredViewAsType(source, R.id.tv_fw_des, "field 'tv_fw_des'", TextView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.recycler_view_info = Utils.findRequiredViewAsType(source, R.id.recycler_view_info, "field 'recycler_view_info'", RecyclerView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile_connect, "method 'onViewClicked'");
    view7f080268 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not show the call menu or start ChatActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_connect, "method 'onViewClicked'");
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FangChanDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_price = null;
    target.tv_navigation = null;
    target.tv_fw_des = null;
    target.tv_nick_name = null;
    target.recycler_view_info = null;
    target.img_head = null;

    // The listeners capture the activity, so removing them lets the activity be released once it
    // is unbound.
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
  }
}
