/*
 * Shows a user's profile page. It reads the target user id from the launching intent, builds two
 * InformationItemFragment tabs for that id, and asks the presenter for the profile; the result
 * comes back through onResult and setView draws it. Following goes through addFocus, and a
 * successful follow request fetches the profile again so the label matches the server.
 * Pull-to-refresh fetches the profile again and posts a refresh event over EventBus, and the
 * spinner stops only when a PersonalCenterRefreshFinish event arrives. Scrolling the collapsing
 * header fades in a compact toolbar that holds the title and a follow button.
 */
package com.sj.shijie.ui.personal.personalcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.billy.android.swipe.SmartSwipeRefresh;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.leaf.library.StatusBarUtil;
import com.library.base.base.MyFragmentPagerAdapter;
import com.library.common.http.Url;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.User;
import com.sj.shijie.bean.UserCenter;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.information.informationitem.InformationItemFragment;
import com.sj.shijie.ui.msg.chat.ChatActivity;
import com.sj.shijie.ui.personal.myfocus.MyFocusActivity;
import com.zhouwei.blurlibrary.EasyBlur;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主界面
 */
public class PersonalCenterActivity extends MVPBaseActivity<PersonalCenterContract.View, PersonalCenterPresenter>
        implements PersonalCenterContract.View {


    /**
     * ButterKnife.bind in onCreate fills these fields, and each id must exist in
     * activity_personal_center or binding throws.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Avatar view; setView puts the loaded bitmap here and uses a blurred copy of it as clHead's
     * background.
     */
    @BindView(R.id.img_store)
    NiceImageView imgStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_focus2)
    TextView tvFocus2;
    @BindView(R.id.tv_get_appraise)
    TextView tvGetAppraise;
    @BindView(R.id.tv_get_focus)
    TextView tvGetFocus;
    @BindView(R.id.tv_get_fans)
    TextView tvGetFans;
    @BindView(R.id.tv_get_renqi)
    TextView tvGetRenqi;

    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    /**
     * Title in the compact toolbar; its alpha follows the scroll offset, together with tvFocus.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Toolbar copy of the follow button; tvFocus2 in the expanded header always gets the same text
     * and visibility.
     */
    @BindView(R.id.tv_focus)
    TextView tvFocus;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.cdl)
    CoordinatorLayout cdl;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SmartSwipeRefresh smartSwipeRefresh;

    @BindView(R.id.tv_sixin)
    TextView tvSixin;


    /**
     * Id of the profile shown. initViews replaces it with the intent's "userId" extra, which is
     * null when the extra is absent. It is passed to every presenter call and to both tabs.
     */
    private String userId = "";
    /**
     * Last profile received; it stays null until the first successful fetch, so clicks that need
     * the nickname or avatar do nothing before then.
     */
    private UserCenter userCenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public boolean getRegisterEventBus() {
        // Returning true opts this screen into EventBus, which the @Subscribe method below needs
        // in order to receive events.
        return true;
    }

    @Override
    public void onResult(int type, Object data) {
        // The loading dialog is closed for every result, including the -1 error code, which no
        // case below handles further.
        hideDialog();
        switch (type) {
            case 0:
                userCenter = (UserCenter) data;
                setView();
                break;
            // Type 1 means the follow request succeeded. The profile is fetched again so the label
            // and counts come from the server instead of being flipped locally.
            case 1:
                mPresenter.getUserInfo(userId);
                break;
        }


    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }


    /**
     * 刷新完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PersonalCenterRefreshFinish(EventItemManager.PersonalCenterRefreshFinish refreshFinish) {
        // This is the only place the pull-to-refresh animation ends, so a finished profile request
        // does not stop it.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userId");
        }
        StatusBarUtil.setDarkMode(this);
        setAppbarLayoutPercent();
        // Puts the app bar back to fully expanded so the header is not left collapsed when the
        // screen is opened again.
        coordinatorLayoutBackTop();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        // The two tabs differ only in the second argument: "2" for 动态 and "1" for 文章.
        adapter.addFragment(InformationItemFragment.newInstance("", "2",userId), "动态");
        adapter.addFragment(InformationItemFragment.newInstance("", "1",userId), "文章");
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);

        // onResult closes this dialog whether the request succeeds or fails.
        showDialog();
        mPresenter.getUserInfo(userId);

    }


    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getUserInfo(userId);

                // Posts an event for other subscribers; the spinner then waits for
                // PersonalCenterRefreshFinish.
                EventBus.getDefault().post(new EventItemManager.PersonalCenterRefresh());
            }
        });
    }

    private void setView() {
        // If a type-0 result carried no profile, nothing on screen changes.
        if (userCenter != null) {
            // The avatar URL is Url.baseUrlImg followed by the avatar path. Glide shows a 0.2
            // thumbnail first and skips the disk cache.
            Glide.with(this)
                    .asBitmap()
                    .placeholder(R.drawable.picture_icon_placeholder)
                    .error(R.drawable.picture_icon_placeholder)
                    .load(Url.baseUrlImg + userCenter.getAvatar())
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imgStore.setImageBitmap(resource);

                            // The same bitmap is blurred with radius 10 and becomes the header
                            // background, so the avatar and the header always show one image.
                            Bitmap blur = EasyBlur.with(mActivity).bitmap(resource).radius(10).blur();//模糊

                            clHead.setBackground(new BitmapDrawable(mActivity.getResources(), blur));

                        }
                    });

            tvTitle.setText(userCenter.getNickname());
            tvStoreName.setText(userCenter.getNickname());
            // is_focus 0 shows 关注; any other value shows 已关注.
            tvFocus.setText(userCenter.getIs_focus() == 0 ? "关注" : "已关注");
            tvFocus2.setText(userCenter.getIs_focus() == 0 ? "关注" : "已关注");
            // Both follow buttons and the message button are hidden when the profile belongs to
            // the signed-in user; TextUtils.equals counts two nulls as equal.
            tvFocus.setVisibility(TextUtils.equals(userId, User.getInstance().getId()) ? View.GONE : View.VISIBLE);
            tvFocus2.setVisibility(TextUtils.equals(userId, User.getInstance().getId()) ? View.GONE : View.VISIBLE);
            tvSixin.setVisibility(TextUtils.equals(userId, User.getInstance().getId()) ? View.GONE : View.VISIBLE);
            tvGetAppraise.setText("获赞" + userCenter.getLikecount());
            // 粉丝 is taken from focuscount and 关注 from tofocuscount.
            tvGetFans.setText("粉丝" + userCenter.getFocuscount());
            tvGetFocus.setText("关注" + userCenter.getTofocuscount());
        }

    }


    /**
     * 设置头部滑动渐变
     */
    private void setAppbarLayoutPercent() {

        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // collapsed, so percent runs from 0 to 1; an offset of -450 over a range of 500
                // gives 0.9.
                float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();

                if (percent > 0.8) {
                    toolbar.setVisibility(View.VISIBLE);
                    // Maps 0.8..1.0 onto alpha 0..1: a percent of 0.9 gives 1 - 0.1*5 = 0.5, and
                    // 1.0 gives 1.
                    float alpha = 1 - ((1 - percent) * 5);
                    tvTitle.setAlpha(alpha);
                    tvFocus.setAlpha(alpha);
                } else {
                    // Below 80% collapse the toolbar is hidden, so the alpha set above only
                    // matters while it is visible.
                    toolbar.setVisibility(View.GONE);
                }

            }
        });


    }

    /**
     * 解决appbarLayout 折叠之后  回到其他页面重新进来   会顶部会被折叠
     */
    private void coordinatorLayoutBackTop() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams()).getBehavior();
        // Only an AppBarLayout.Behavior offset is reset; with any other behavior the offset is
        // left as it is.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                // An offset of 0 is the fully expanded position.
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
    }


    @OnClick({R.id.img_detail_back,R.id.tv_focus2, R.id.tv_get_appraise, R.id.tv_get_focus,
            R.id.tv_get_fans, R.id.iv_return, R.id.tv_focus,R.id.tv_sixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_detail_back:
            case R.id.iv_return:
                this.onBackPressed();
                break;
            case R.id.tv_focus:  //关注
            case R.id.tv_focus2:
                // Both follow buttons share one handler because they mirror each other.
                addFocus();



                break;
            case R.id.tv_get_appraise:
                break;
            case R.id.tv_get_focus:

                // Ignored until the profile has loaded, since the nickname is passed on.
                if (userCenter == null) break;
                Intent intent2 = new Intent(mActivity, MyFocusActivity.class);
                intent2.putExtra("nickName", userCenter.getNickname());
                intent2.putExtra("userId", userId);
                // Index 0 is sent from the following count; the fans click below sends 1.
                intent2.putExtra("index", 0);
                startActivity(intent2);
                break;

            case R.id.tv_get_fans:
                if (userCenter == null) break;
                Intent intent3 = new Intent(mActivity, MyFocusActivity.class);
                intent3.putExtra("nickName", userCenter.getNickname());
                intent3.putExtra("userId", userId);
                intent3.putExtra("index", 1);
                startActivity(intent3);
                break;

            case R.id.tv_sixin:
                if (userCenter == null) break;
                Intent intentSixin = new Intent(mActivity, ChatActivity.class);
                // The chat opens with this profile's user id, avatar path and nickname.
                intentSixin.putExtra("toUserId", userId);
                intentSixin.putExtra("toImgHead", userCenter.getAvatar());
                intentSixin.putExtra("toNickName", userCenter.getNickname());
                startActivity(intentSixin);
                break;


        }
    }

    private void addFocus() {
        // The current follow state comes from the loaded profile, so there is nothing to send
        // without one.
        if (userCenter == null) return;
        showDialog();
        // type is empty when not yet followed and "3" otherwise; success comes back as onResult
        // type 1.
        mPresenter.addHandle(userId, (userCenter.getIs_focus() == 0 ? "" : "3"));
    }
}
