/*
 * Shows the owner's store page. It reads the store id from the launching intent, fetches the store
 * details through the presenter, and fills a collapsing header with the name, address, rating,
 * follower count and a blurred copy of the store image. Two tabs below hold a goods fragment and a
 * reviews fragment, both created with the same id. Pull-to-refresh requests the details again and
 * posts a refresh event over EventBus, and the spinner stops only when a finish event arrives.
 * Clicks go back, or open StoreApplyActivity, AddGoodsActivity or StoreFocusActivity with the
 * store id.
 */
package com.sj.shijie.ui.personal.mystoredetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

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
import com.leaf.library.StatusBarUtil;
import com.library.base.base.MyFragmentPagerAdapter;
import com.library.common.http.Url;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.storedetail.storedetail.StoreDetailFragment;
import com.sj.shijie.ui.personal.addgoods.AddGoodsActivity;
import com.sj.shijie.ui.personal.mystoredetail.mystoregoods.MyStoreGoodsFragment;
import com.sj.shijie.ui.personal.storeapply.StoreApplyActivity;
import com.sj.shijie.ui.personal.storefocus.StoreFocusActivity;
import com.zhouwei.blurlibrary.EasyBlur;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStoreDetailActivity extends MVPBaseActivity<MyStoreDetailContract.View, MyStoreDetailPresenter> implements MyStoreDetailContract.View {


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
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_add_goods)
    FrameLayout imgAddGoods;
    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;
    private SmartSwipeRefresh smartSwipeRefresh;

    /**
     * Holds the latest details from the presenter. It stays null until the first successful
     * response, which the follower click checks before using it.
     */
    private StoreDetailInfo storeDetailInfo;
    /**
     * The store id comes from the intent's "id" extra and is null if that extra is absent. The
     * request, both tab fragments and every outgoing intent use this one value.
     */
    private String id ;

    /**
     * Code 0 carries the store details. Any other code (the presenter sends -1 on error) only
     * dismisses the loading dialog, so values already on screen stay in place.
     */
    @Override
    public void onResult(int where, Object object) {
        hideDialog();
        if(where == 0){
            storeDetailInfo = (StoreDetailInfo) object;
            setView();
        }
    }



    /**
     * Stops the pull-to-refresh spinner when a StoreDetailRefreshFinish event is delivered on the
     * main thread. The details response on its own never stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreDetailRefreshFinish(EventItemManager.StoreDetailRefreshFinish finish) {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_store_detail;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }


    @Override
    public void initListener() {
        super.initListener();
        // A pull fetches the store details again and posts StoreDetailRefresh so other subscribers
        // can reload too. The header is redrawn later, in onResult, when the response arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.GetStoreFrontInfo(id);
                EventBus.getDefault().post(new EventItemManager.StoreDetailRefresh());
            }
        });
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        StatusBarUtil.setDarkMode(this);
        setAppbarLayoutPercent();
        coordinatorLayoutBackTop();
        setRatingBar();

        tvFocus.setVisibility(View.GONE);
        tvFocus2.setVisibility(View.GONE);

        // Tab position 0 is the goods list and position 1 is the reviews list, and both are built
        // for the same store id.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        myFragmentPagerAdapter.addFragment(MyStoreGoodsFragment.newInstance(id), "商品");
        myFragmentPagerAdapter.addFragment(StoreDetailFragment.newInstance(id), "评价");
        viewpager.setAdapter(myFragmentPagerAdapter);
        tablayout.setupWithViewPager(viewpager);

        // The dialog shown here is hidden in onResult on both success and failure.
        showDialog();
        mPresenter.GetStoreFrontInfo(id);
    }

    /**
     * Does nothing until details have arrived, so an early call leaves the header views empty.
     */
    private void setView() {
        if(storeDetailInfo != null){
            tvTitle.setText(storeDetailInfo.getMerchant_name());
            // The image URL is the image base URL followed by the relative path from the response.
            // Glide first shows a thumbnail at 20% of full size, skips the disk cache,
            // centre-crops, and hands the bitmap to the target below instead of to an ImageView.
            Glide.with(this).asBitmap()
                    .placeholder(R.drawable.picture_icon_placeholder)
                    .error(R.drawable.picture_icon_placeholder)
                    .load(Url.baseUrlImg + storeDetailInfo.getImage())
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The same bitmap fills the store avatar and, blurred with radius 10,
                            // becomes the header background, so both change together on each load.
                            imgStore.setImageBitmap(resource);
                            Bitmap blurBitmap = EasyBlur.with(mActivity).bitmap(resource).radius(10).blur();
                            clHead.setBackground(new BitmapDrawable(mActivity.getResources(), blurBitmap));
                        }
                    });
            tvStoreName.setText(storeDetailInfo.getMerchant_name());
            // City and address are joined with no separator between them.
            tvNavigation.setText(storeDetailInfo.getCity() + storeDetailInfo.getAddress());
            // The raw rating value sets the stars and is also shown as text after the score label.
            rbLevel.setRating(storeDetailInfo.getRating_value());
            tvFenshu.setText("评分" + storeDetailInfo.getRating_value());
            tvGetFocus.setText("粉丝：" + storeDetailInfo.getCount());
        }
    }

    /**
     * 设置Rating 高度等于星星图片的高度
     */
    private void setRatingBar() {
        Drawable full = getDrawable(R.drawable.ratingbar_full);
        // The height is read from a bitmap sized to the drawable's intrinsic dimensions. It then
        // goes into the bar's ConstraintLayout params so the bar is exactly one star tall, and a
        // zero height leaves the declared layout unchanged.
        Bitmap fullBitmap = Bitmap.createBitmap(full.getIntrinsicWidth(), full.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        int fullBitmapHeight = fullBitmap.getHeight();
        if (fullBitmapHeight != 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rbLevel.getLayoutParams();
            layoutParams.height = fullBitmapHeight;
            rbLevel.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the collapsed toolbar only during the last 20% of the header's collapse, and fades the
     * title and follow text in across that range.
     */
    private void setAppbarLayoutPercent() {
        appbarlayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // absPant is the collapsed fraction. For example, an offset of -480 over a scroll
            // range of 600 gives 0.8.
            float absPant = (Math.abs(verticalOffset) * 1.0f) / appBarLayout.getTotalScrollRange();
            if (absPant > 0.8) {
                toolbar.setVisibility(View.VISIBLE);
                // Maps the range 0.8..1.0 onto alpha 0..1. At 0.9 the alpha is 1 - 0.1*5 = 0.5,
                // and a fully collapsed header gives 1.
                float alpha = 1.0f - (1 - absPant) * 5;
                tvTitle.setAlpha(alpha);
                tvFocus.setAlpha(alpha);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 将AppBarLayout的偏移重置为0，使头部以展开状态显示
     */
    private void coordinatorLayoutBackTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }


    /**
     * Every listed id reaches this method through the binding class. tv_focus and tv_focus2 have
     * no case here and pass through without any action.
     */
    @OnClick({R.id.img_add_goods ,R.id.img_detail_back, R.id.img_store,R.id.iv_return,R.id.tv_get_focus, R.id.tv_focus2, R.id.tv_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_detail_back:
                onBackPressed();
                break;
            case R.id.img_store:
                // Each launched screen receives the store id under the key "storeId", not "id".
                Intent intent = new Intent(mActivity, StoreApplyActivity.class);
                intent.putExtra("storeId", id);
                startActivity(intent);
                break;
            case R.id.img_add_goods:
                Intent intent1 = new Intent(mActivity, AddGoodsActivity.class);
                intent1.putExtra("storeId", id);
                startActivity(intent1);
                break;
            case R.id.tv_get_focus:
                //粉丝被点击
                if (storeDetailInfo == null) {
                    break;
                }
                Intent intent2 = new Intent(mActivity, StoreFocusActivity.class);
                intent2.putExtra("storeId", id);
                intent2.putExtra("storeName", storeDetailInfo.getMerchant_name());
                startActivity(intent2);
                break;
            case R.id.iv_return:
                onBackPressed();
                break;
        }
    }
}
