/*
 * Connects RedPackageDetailActivity's fields to the views under a root view and routes five of
 * those views to onViewClicked. The constructor looks up each view by id and fails when a view is
 * missing or of the wrong type. It keeps the five clickable views so that unbind can later detach
 * their listeners. unbind nulls every field and listener and may run only once.
 */
package com.sj.shijie.ui.maplive.redpackagedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alleno.devres.CircleImageView;
import com.king.view.circleprogressview.CircleProgressView;
import com.sj.shijie.R;
import com.yc.video.player.VideoPlayer;

public class RedPackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private RedPackageDetailActivity target;

  /**
   * These five fields keep the clickable views for collect, share, more, connect and go-store.
   * They exist only so that unbind can remove their listeners.
   */
  private View view7f090166;

  private View view7f090176;

  private View view7f0903a3;

  private View view7f09036b;

  private View view7f090390;

  public RedPackageDetailActivity_ViewBinding(RedPackageDetailActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RedPackageDetailActivity_ViewBinding(final RedPackageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.cpv = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CircleProgressView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    // Clickable views are fetched as a plain View first, because the same object is needed both
    // for the cast field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    view7f090166 = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // runs onViewClicked once. The clicked view is passed on so that the switch can tell the five
    // views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerViewImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect, "field 'tvConnect' and method 'onViewClicked'");
    target.tvConnect = Utils.castView(view, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgRedPackage = Utils.findRequiredViewAsType(source, R.id.img_red_package, "field 'imgRedPackage'", ImageView.class);
    target.tvCoinValue = Utils.findRequiredViewAsType(source, R.id.tv_coin_value, "field 'tvCoinValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_store, "field 'tvGoStore' and method 'onViewClicked'");
    target.tvGoStore = Utils.castView(view, R.id.tv_go_store, "field 'tvGoStore'", TextView.class);
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHandle = Utils.findRequiredViewAsType(source, R.id.ll_handle, "field 'llHandle'", LinearLayout.class);
    target.frCountDown = Utils.findRequiredViewAsType(source, R.id.fr_count_down, "field 'frCountDown'", FrameLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", VideoPlayer.class);
  }

  @Override
  public void unbind() {
    RedPackageDetailActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpv = null;
    target.tvActivityName = null;
    target.imgUser = null;
    target.tvBusinessName = null;
    target.imgCollect = null;
    target.imgShare = null;
    target.tvContent = null;
    target.recyclerViewImg = null;
    target.tvMore = null;
    target.tvConnect = null;
    target.imgRedPackage = null;
    target.tvCoinValue = null;
    target.tvGoStore = null;
    target.llHandle = null;
    target.frCountDown = null;
    target.mVideoPlayer = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
  }
}
