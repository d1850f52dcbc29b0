/*
 * Shows one merchant's storefront. The header holds the store image, a blurred background, name,
 * address, rating and follower count, and below it a two-tab pager of goods and reviews keyed by
 * the same "id" extra. initViews sets up the collapsing header and the tabs. onResume opens the
 * loading dialog and asks StoreDetailPresenter for the store, which answers through onResult with
 * code 0 (data, drawn by setView), 1 (follow succeeded, triggers a reload) or -1 (error, only
 * closes the dialog). Pull-to-refresh reloads the store and posts a refresh event on EventBus, and
 * the spinner stops only when a StoreDetailRefreshFinish event arrives.
 */
package com.sj.shijie.ui.livecircle.storedetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.billy.android.swipe.SmartSwipeRefresh;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.leaf.library.StatusBarUtil;
import com.library.base.base.MyFragmentPagerAdapter;
import com.library.common.http.Url;
import com.library.common.utils.DeviceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.storedetail.appraisestore.AppraiseStoreActivity;
import com.sj.shijie.ui.livecircle.storedetail.goods.GoodsFragment;
import com.sj.shijie.ui.livecircle.storedetail.storedetail.StoreDetailFragment;
import com.sj.shijie.ui.msg.chat.ChatActivity;
import com.sj.shijie.ui.personal.storefocus.StoreFocusActivity;
import com.zhouwei.blurlibrary.EasyBlur;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailActivity extends MVPBaseActivity<StoreDetailContract.View, StoreDetailPresenter> implements StoreDetailContract.View {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.img_store)
    NiceImageView imgStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.rb_level)
    RatingBar rbLevel;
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
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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

    /**
     * Store key read from the "id" intent extra; it is sent as apply_id by both presenter calls
     * and handed to both tab fragments, and stays null if the extra is absent.
     */
    private String id;
    /**
     * Last loaded store, null until the first code-0 result; the fans, chat and phone click
     * handlers check it before use and ignore the tap while it is null.
     */
    private StoreDetailInfo storeDetailInfo;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;
    private SmartSwipeRefresh smartSwipeRefresh;

    @Override
    public void onResult(int what, Object data) {
        // Every result, including the -1 error code, first closes the dialog opened in onResume;
        // any code other than 0 and 1 does nothing else.
        hideDialog();
        switch (what) {
            case 0:
                storeDetailInfo = (StoreDetailInfo) data;
                setView();
                break;
            case 1:
                // A successful follow carries no data, so the store is fetched again and setView
                // redraws both follow labels from the new is_focus value.
                mPresenter.GetStoreFrontInfo(id);
                break;
        }
    }

    /**
     * Runs on the main thread because it touches the refresh layout; this is the only place the
     * pull-to-refresh spinner is stopped, since the header response does not stop it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreDetailRefreshFinish(EventItemManager.StoreDetailRefreshFinish storeDetailRefreshFinish) {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        StatusBarUtil.setDarkMode(this);
        setAppbarLayoutPercent();
        coordinatorLayoutBackTop();
        // Sizes the rating bar to the star drawable's height before any rating is shown.
        setRatingBar();

        // Adding order fixes the pager positions: position 0 is GoodsFragment and position 1 is
        // StoreDetailFragment, both built from the same store id, and setupWithViewPager turns the
        // adapter's titles into tabs.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        myFragmentPagerAdapter.addFragment(GoodsFragment.newInstance(id), "商品");
        myFragmentPagerAdapter.addFragment(StoreDetailFragment.newInstance(id), "评价");
        viewpager.setAdapter(myFragmentPagerAdapter);
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means that coming back from the follow list, review or chat
        // screens reloads the header; the dialog opened here is closed in onResult.
        showDialog();
        mPresenter.GetStoreFrontInfo(id);
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the header and asks every StoreDetailRefresh subscriber to reload its
                // own content.
                mPresenter.GetStoreFrontInfo(id);
                EventBus.getDefault().post(new EventItemManager.StoreDetailRefresh());
            }
        });
    }

    private void setView() {
        // Nothing is drawn until the first response, so the views keep their layout contents until
        // then.
        if (storeDetailInfo != null) {
            tvTitle.setText(storeDetailInfo.getMerchant_name());
            // The image URL is Url.baseUrlImg plus the path from the response; disk caching is
            // off, so each load goes back to the network, and a 20% size thumbnail is shown first.
            Glide.with(this).asBitmap()
                    .placeholder(R.drawable.picture_icon_placeholder)
                    .error(R.drawable.picture_icon_placeholder)
                    .load(Url.baseUrlImg + storeDetailInfo.getImage())
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The same bitmap feeds both the store image and, after blurring with
                            // radius 10, the header background, so both always show the same
                            // picture.
                            imgStore.setImageBitmap(resource);
                            Drawable drawable;
                            Bitmap bitmap = EasyBlur.with(mActivity)
                                    .bitmap(resource) //要模糊的图片
                                    .radius(10)//模糊半径
                                    .blur();
                            drawable = new BitmapDrawable(mActivity.getResources(), bitmap);
                            clHead.setBackground(drawable);
                        }
                    });

            tvStoreName.setText(storeDetailInfo.getMerchant_name());
            // City and address are joined with no separator.
            tvNavigation.setText(storeDetailInfo.getCity() + storeDetailInfo.getAddress());
            // is_focus 0 means not followed; any other value shows the followed label, on both the
            // toolbar and the header buttons.
            tvFocus.setText(storeDetailInfo.getIs_focus() == 0 ? "关注" : "已关注");
            tvFocus2.setText(storeDetailInfo.getIs_focus() == 0 ? "关注" : "已关注");
            rbLevel.setRating(storeDetailInfo.getRating_value());
            // The score text uses the raw rating value, e.g. a rating_value of 4.5 shows as 评分4.5.
            tvFenshu.setText("评分" + storeDetailInfo.getRating_value());
            tvGetFocus.setText("粉丝：" + storeDetailInfo.getCount());
        }
    }

    private void setRatingBar() {
        // An empty ARGB bitmap of the star drawable's intrinsic size is created only to read that
        // height, which is then given to rbLevel so the bar is as tall as one star.
        Drawable drawable = getDrawable(R.drawable.ratingbar_full);//获取资源的方式可以根据实际情况来定
        Bitmap b = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        int height = b.getHeight();

        // A zero height leaves the layout height from XML unchanged.
        if (height != 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rbLevel.getLayoutParams();
            layoutParams.height = height;
            rbLevel.setLayoutParams(layoutParams);
        }
    }

    private void setAppbarLayoutPercent() {
        appbarlayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            // The offset is negative while the header scrolls up, so abs(i) divided by the range
            // runs from 0 when expanded to 1 when collapsed.
            float percent = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
            if (percent > 0.8) {
                toolbar.setVisibility(View.VISIBLE);
                // Maps the last 20% of collapse onto full alpha: at 0.8 the alpha is 0, at 0.9 it
                // is 1 - 0.1*5 = 0.5, at 1.0 it is 1; below 0.8 the toolbar is hidden instead.
                percent = 1.0f - (1.0f - percent) * 5;
                tvTitle.setAlpha(percent);
                tvFocus.setAlpha(percent);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        });
    }

    private void coordinatorLayoutBackTop() {
        // Resets the AppBarLayout behaviour's offset to 0 so the header starts fully expanded;
        // nothing changes if the behaviour is not an AppBarLayout.Behavior or the offset is
        // already 0.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    @Override
    public boolean getRegisterEventBus() {
        // Returning true asks the base activity for EventBus registration, which the @Subscribe
        // handler above relies on.
        return true;
    }

    /**
     * These ids must match the listeners set in StoreDetailActivity_ViewBinding; both back buttons
     * just call onBackPressed.
     */
    @OnClick({R.id.img_detail_back, R.id.tv_more, R.id.tv_focus2, R.id.tv_get_focus, R.id.tv_focus, R.id.tv_comment, R.id.iv_return, R.id.tv_private_letters, R.id.tv_mobile_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_detail_back:
                onBackPressed();
                break;
            case R.id.tv_more:
                break;
            case R.id.tv_focus2:
            case R.id.tv_focus:
                // Both follow buttons send the same request; the label changes only after the
                // reload triggered by result code 1.
                mPresenter.addFocus(id);
                break;
            case R.id.tv_get_focus:
                if (storeDetailInfo != null) {
                    // The follow list screen gets the store id and name.
                    Intent intent = new Intent(mActivity, StoreFocusActivity.class);
                    intent.putExtra("storeId",id);
                    intent.putExtra("storeName",storeDetailInfo.getMerchant_name());
                    startActivity(intent);
                }
                break;
            case R.id.tv_comment:
                // A review can be started before the store has loaded, since only the id is
                // needed.
                Intent intent1 = new Intent(mActivity, AppraiseStoreActivity.class);
                intent1.putExtra("storeId", id);
                startActivity(intent1);
                break;
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.tv_private_letters:
                if (storeDetailInfo!=null){
                    // Chat targets the store owner's user id and shows the store image and name as
                    // the partner's avatar and nickname.
                    Intent intent2 = new Intent(mActivity, ChatActivity.class);
                    intent2.putExtra("toUserId", storeDetailInfo.getUser_id());
                    intent2.putExtra("toImgHead", storeDetailInfo.getImage());
                    intent2.putExtra("toNickName", storeDetailInfo.getMerchant_name());
                    startActivity(intent2);
                }
                break;
            case R.id.tv_mobile_connect:
                if (storeDetailInfo!=null && storeDetailInfo!=null){
                    if (!TextUtils.isEmpty(storeDetailInfo.getTel())) {
                        // Shows a one-item menu holding the phone number; index 0 is that item,
                        // and tapping it dials through DeviceUtil.call. An empty or missing number
                        // shows no menu.
                        BottomMenu.show(mActivity, new String[]{storeDetailInfo.getTel()}, new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {
                                if (index == 0) {
                                    DeviceUtil.call(mActivity, storeDetailInfo.getTel());
                                }
                            }
                        });
                    }
                }
                break;
        }
    }
}
