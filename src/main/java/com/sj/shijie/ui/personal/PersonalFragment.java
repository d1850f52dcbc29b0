/*
 * Shows the signed-in user's personal page: avatar, nickname, income, balance, badges on the
 * personal and store order entries, and buttons that open related screens. Displayed values come
 * from the User singleton, which setView copies into the views. On start it shows the cached user
 * and requests both order counts. Pull-to-refresh and a UserInfoChange event also run token login
 * before the counts. The presenter replies through onResult with an index that picks which view to
 * update. Several buttons branch on whether the user owns a store (non-empty apply_id) or manages
 * one.
 */
package com.sj.shijie.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alleno.devres.CircleImageView;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.msg.chat.ChatActivity;
import com.sj.shijie.ui.personal.addressmanager.AddressManagerActivity;
import com.sj.shijie.ui.personal.cart.CartActivity;
import com.sj.shijie.ui.personal.feedback.FeedBackActivity;
import com.sj.shijie.ui.personal.mycollect.MyCollectActivity;
import com.sj.shijie.ui.personal.myfocus.MyFocusActivity;
import com.sj.shijie.ui.personal.myfocusstore.MyFocusStoreActivity;
import com.sj.shijie.ui.personal.mygetredpackage.MyGetRedPackageActivity;
import com.sj.shijie.ui.personal.mymanagers.MyManagersActivity;
import com.sj.shijie.ui.personal.mysendredpackage.MySendRedPackageActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;
import com.sj.shijie.ui.personal.personalcenter.PersonalCenterActivity;
import com.sj.shijie.ui.personal.personalorder.PersonalOrderActivity;
import com.sj.shijie.ui.personal.setting.SettingActivity;
import com.sj.shijie.ui.personal.storeapply.StoreApplyActivity;
import com.sj.shijie.ui.personal.storeorder.StoreOrderActivity;
import com.sj.shijie.ui.personal.tixian.TiXianActivity;
import com.sj.shijie.util.ViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends MVPBaseFragment<PersonalContract.View, PersonalPresenter>
    implements PersonalContract.View {
  @BindView(R.id.img_user_head)
  CircleImageView imgUserHead;
  @BindView(R.id.tv_nickname)
  TextView tvNickname;
  @BindView(R.id.tv_income)
  TextView tvIncome;
  @BindView(R.id.tv_my_order)
  TextView tvMyOrder;
  @BindView(R.id.tv_store_order)
  TextView tvStoreOrder;
  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.tv_bs_come)
  TextView tvBsCome;
  @BindView(R.id.tv_tixian)
  TextView tvTixian;
  @BindView(R.id.tv_setting)
  ImageView tvSetting;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.tv_my_send_red_package)
  TextView tvMySendRedPackage;
  @BindView(R.id.tv_my_manager)
  TextView tvMyManager;
  @BindView(R.id.tv_add_manager)
  TextView tvAddManager;

  /**
   * Delivered on the main thread, so the presenter calls and later view updates start from the UI
   * thread; it repeats the same three requests as pull-to-refresh.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void UserInfoChange(EventItemManager.UserInfoChange event){
    mPresenter.tokenLogin();
    mPresenter.getPersonalOrderCount();
    mPresenter.getStoreOrderCount();
  }

  /**
   * @param index 0: token login finished, 1: personal order count, 2: store order count
   */
  @Override
  public void onResult(int index, Object data) {
    // Each of the up to three results calls finishRefresh, so the indicator stops when the first
    // reply arrives, not the last.
    smartRefreshLayout.finishRefresh();
    switch (index){
      case 0:
        // After token login the User singleton is expected to hold fresh data, so the header is
        // redrawn from it.
        setView();
        break;
      case 1:
        // data must be a String holding an integer; for example "3" puts a badge of 3 on the
        // entry, while a non-numeric string throws NumberFormatException and a non-String fails
        // the cast.
        ViewUtils.addBadgeAt(mActivity,tvMyOrder, Integer.parseInt((String) data),12,-2);
        break;
      case 2:
        ViewUtils.addBadgeAt(mActivity,tvStoreOrder,Integer.parseInt((String) data),12,-2);
        break;
    }
  }

  @Override
  public void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
    // The header is drawn from cached User data first; token login is not run here, only on
    // refresh or a UserInfoChange event.
    setView();
    mPresenter.getPersonalOrderCount();
    mPresenter.getStoreOrderCount();
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.tokenLogin();
        mPresenter.getPersonalOrderCount();
        mPresenter.getStoreOrderCount();
      }
    });
  }

  private void setView(){
    // The avatar URL is the image base URL followed by the user's avatar path, with
    // R.drawable.avatar passed as the default image.
    GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg+ User.getInstance().getAvatar(),imgUserHead,R.drawable.avatar);
    tvNickname.setText(User.getInstance().getNickname());
    tvIncome.setText(User.getInstance().getTotal());
    tvBalance.setText(User.getInstance().getMoney());
    // The same button reads as a store-application entry when the user has no apply_id and as a
    // store-view entry when one exists, matching the branch in onViewClicked.
    tvBsCome.setText(TextUtils.isEmpty(User.getInstance().getApply_id())?"商家入驻":"查看店铺");
  }

  /**
   * One handler serves every listed id and switches on the clicked view's id; the balance row and
   * the withdrawal button lead to the same screen.
   */
  @OnClick({R.id.img_user_head, R.id.tv_my_order, R.id.tv_store_order,
      R.id.ll_balance, R.id.tv_my_manager, R.id.tv_bs_come, R.id.tv_add_manager,
      R.id.tv_my_send_red_package, R.id.tv_my_focus_store,R.id.tv_my_receive_address,
      R.id.tv_my_get__red_package, R.id.tv_connect,R.id.tv_my_collect,R.id.tv_go_cart,
      R.id.tv_feedback,R.id.tv_my_fans,R.id.tv_my_focus,R.id.tv_tixian,R.id.tv_setting})
  public void onViewClicked(android.view.View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.tv_feedback:
        startActivity(new Intent(mActivity,FeedBackActivity.class));
        break;
      case R.id.tv_connect:
        intent=new Intent(mActivity,ChatActivity.class);
        // The chat is opened with the customer-service account stored on the User singleton as the
        // other party.
        intent.putExtra("toUserId",User.getInstance().getKefu_id());
        intent.putExtra("toImgHead",User.getInstance().getKefu_avatar());
        intent.putExtra("toNickName",User.getInstance().getKefu_nickname());
        startActivity(intent);
        break;
      case R.id.tv_go_cart:
        startActivity(new Intent(mActivity, CartActivity.class));
        break;
      case R.id.tv_my_collect:
        startActivity(new Intent(mActivity, MyCollectActivity.class));
        break;
      case R.id.tv_my_receive_address:
        startActivity(new Intent(mActivity, AddressManagerActivity.class));
        break;
      case R.id.tv_my_focus_store:
        startActivity(new Intent(mActivity, MyFocusStoreActivity.class));
        break;
      case R.id.tv_add_manager:
        // Only users with a non-empty apply_id may add managers; everyone else gets a toast and no
        // screen opens.
        if(TextUtils.isEmpty(User.getInstance().getApply_id())){
          ToastUtils.show("只有店主可以添加");
          return;
        }
        startActivity(new Intent(mActivity, MyManagersActivity.class));
        break;
      case R.id.tv_my_manager:
        // A user with no managed store gets a toast; otherwise the managed store's id opens that
        // store's detail page.
        if(TextUtils.isEmpty(User.getInstance().getManger_apply_id())){
          ToastUtils.show("没有你的管理的店铺");
          return;
        }
        intent=new Intent(mActivity, MyStoreDetailActivity.class);
        intent.putExtra("id",User.getInstance().getManger_apply_id());
        startActivity(intent);
        break;
      case R.id.tv_my_send_red_package:
        startActivity(new Intent(mActivity, MySendRedPackageActivity.class));
        break;
      case R.id.tv_my_get__red_package:
        startActivity(new Intent(mActivity, MyGetRedPackageActivity.class));
        break;
      case R.id.img_user_head:
        intent=new Intent(mActivity, PersonalCenterActivity.class);
        intent.putExtra("userId",User.getInstance().getId());
        startActivity(intent);
        break;
      case R.id.tv_my_fans:
        intent=new Intent(mActivity, MyFocusActivity.class);
        intent.putExtra("nickName",User.getInstance().getNickname());
        intent.putExtra("userId",User.getInstance().getId());
        // Fans and follows open the same screen; only index differs, 1 here and 0 for follows.
        intent.putExtra("index",1);
        startActivity(intent);
        break;
      case R.id.tv_my_focus:
        intent=new Intent(mActivity, MyFocusActivity.class);
        intent.putExtra("nickName",User.getInstance().getNickname());
        intent.putExtra("userId",User.getInstance().getId());
        intent.putExtra("index",0);
        startActivity(intent);
        break;
      case R.id.tv_my_order:
        startActivity(new Intent(mActivity, PersonalOrderActivity.class));
        break;
      case R.id.tv_store_order:
        // The store order list requires a store of one's own, checked through apply_id like the
        // other owner-only entries.
        if(TextUtils.isEmpty(User.getInstance().getApply_id())){
          ToastUtils.show("您还没有店铺");
          return;
        }
        startActivity(new Intent(mActivity, StoreOrderActivity.class));
        break;
      case R.id.ll_balance:
        startActivity(new Intent(mActivity, TiXianActivity.class));
        break;
      case R.id.tv_tixian:
        startActivity(new Intent(mActivity, TiXianActivity.class));
        break;
      case R.id.tv_bs_come:
        // Without apply_id the user is sent to apply for a store; with one, that store's detail
        // page opens with the id passed as "id".
        if(TextUtils.isEmpty(User.getInstance().getApply_id())){
          startActivity(new Intent(mActivity, StoreApplyActivity.class));
        }else {
          intent=new Intent(mActivity, MyStoreDetailActivity.class);
          intent.putExtra("id",User.getInstance().getApply_id());
          startActivity(intent);
        }
        break;
      case R.id.tv_setting:
        startActivity(new Intent(mActivity, SettingActivity.class));
        break;
    }
  }

  @Override
  public boolean getRegisterEventBus() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_personal;
  }

  @Override
  protected void onRetryBtnClick() {

  }
}
