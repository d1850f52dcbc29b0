/*
 * Shows stores and red packages for the current district on an AMap map. initViews creates the
 * MapView and sets up the map once. onFragmentFirstVisible reloads everything: it clears the map,
 * asks the presenter for stores and red packages, and is also called by the refresh button and by
 * several EventBus events. Results come back through onResult. callType 0 carries store counts and
 * the store list, whose images are loaded one per store; once as many bitmaps are collected as
 * there are stores, a ClusterOverlay is built on the main thread. callType 1 carries red packages,
 * which the presenter draws on the map. Clicks on red package points or store clusters open detail
 * screens, and the MapView lifecycle calls are forwarded from the fragment.
 */
package com.sj.shijie.ui.maplive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.library.common.YLog;
import com.library.common.utils.DensityUtil;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseStore;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.RedPackage;
import com.sj.shijie.bean.User;
import com.sj.shijie.bean.UserAndMerchantCpunt;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.maplive.redpackagedetail.RedPackageDetailActivity;
import com.sj.shijie.ui.maplive.sendad.SendAdActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;
import com.zaaach.citypicker.city.CityEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现场内容
 */
public class MapLiveFragment extends MVPBaseFragment<MapLiveContract.View, MapLivePresenter>
        implements  MapLiveContract.View, AMap.OnMultiPointClickListener, ClusterClickListener{
    @BindView(R.id.map)
    MapView map;

    @BindView(R.id.tv_red_package_num) TextView tvRedPackageNum;
    @BindView(R.id.img_test)
    NiceImageView imgTest;
    @BindView(R.id.tv_account)
    TextView tvAccount;


    private AMap aMap;
    private List<BaseStore> storeInfos;
    private List<RedPackage> redPackages;
    private CityEntity curCityEntity ;
    /**
     * Bitmaps accepted during the current load. Its size is compared with storeInfos.size() to
     * decide when the clusters can be built, and it is emptied on every reload.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Incremented on every reload. Each image callback captures the value it had when its request
     * started and ignores its result if the value has moved on, so images from an earlier load
     * never count toward the current one.
     */
    private int loadGeneration;
    /**
     * Recreated each time the store images finish loading, and destroyed in onDestroy.
     */
    private ClusterOverlay mClusterOverlay;
    /**
     * Given in dp and converted to pixels with DensityUtil when the overlay is created.
     */
    private float clusterRadius = 100;


    @Override
    public void initViews(View parentView, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap is used.
        map.onCreate(savedInstanceState);
        // The setup and the listener registration run only while aMap is still unset.
        if (aMap == null) {
            aMap = map.getMap();
            setUpMap();
            aMap.setOnMultiPointClickListener(this);
        }
        // Only the district name is used from this entity on the default path; it is passed to
        // getAllStore on each reload.
        curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getDistrict());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLatLng(LatLng latLng) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress address){
        // Only selections with flag 1 switch the city. The camera jumps to the chosen city's
        // coordinates at zoom 16, and the data is reloaded for the new name.
        if (address.flag == 1){
            curCityEntity = address.cityEntity;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(curCityEntity.getLat(),curCityEntity.getLng()),16));
            onFragmentFirstVisible();

        }
    }

    /**
     * A successful payment, grab or red package send each triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WXPaySuccess(EventItemManager.WXPaySuccess reviewLocation){
        onFragmentFirstVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGrabSuccess(EventItemManager.OnGrabSuccess success){
        onFragmentFirstVisible();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendRedSuccess(EventItemManager.SendRedSuccess success){
        onFragmentFirstVisible();
    }


    /**
     * Steps run in this order: loadGeneration is bumped before bitmapList is cleared, so late
     * image callbacks from the previous load are rejected. aMap.clear then removes the old markers
     * and points before the two presenter requests are sent; their answers arrive in onResult.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        showDialog();
        loadGeneration++;
        bitmapList.clear();
        aMap.clear();
        mPresenter.getAllStore(curCityEntity.getName());
        mPresenter.getRedPackage();
    }

    @Override
    public void onResult(int callType, Object objResult) {
        // The dialog is hidden as soon as either result arrives, not after both.
        hideDialog();
        switch (callType) {
            case 0:
                UserAndMerchantCpunt userAndMerchantCpunt = (UserAndMerchantCpunt) objResult;

                SpannableString spannableString = null;
                // Span offsets follow the text layout. With 12 merchants and 345 users the text is
                // "共计约有12商户、345用户". The four-character prefix puts the merchant digits at 4 to 6,
                // and the three-character "商户、" puts the user digits at 4+2+3=9 to 12. Both digit
                // runs become red at 1.3 times the size.
                spannableString = new SpannableString("共计约有" + userAndMerchantCpunt.getMerchant() + "商户、" + userAndMerchantCpunt.getUser() + "用户");
                spannableString.setSpan(new ForegroundColorSpan(mActivity.getMyColor(R.color.red_E8504E)), 4, 4 + String.valueOf(userAndMerchantCpunt.getMerchant()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                float merchant = 1.3f;
                spannableString.setSpan(new RelativeSizeSpan(merchant), 4, 4 + String.valueOf(userAndMerchantCpunt.getMerchant()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(mActivity.getMyColor(R.color.red_E8504E)), 4 + String.valueOf(userAndMerchantCpunt.getMerchant()).length() + 3, 4 + String.valueOf(userAndMerchantCpunt.getMerchant()).length() + 3 + String.valueOf(userAndMerchantCpunt.getUser()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(merchant), 4 + String.valueOf(userAndMerchantCpunt.getMerchant()).length() + 3, 4 + String.valueOf(userAndMerchantCpunt.getMerchant()).length() + 3 + String.valueOf(userAndMerchantCpunt.getUser()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAccount.setText(spannableString);


                // Kept in a field because the image callbacks and the cluster click handler both
                // read it.
                storeInfos = userAndMerchantCpunt.getMll();
                // addBitmap runs for each store inside a subscription on a new thread, and the
                // consumer runs on the main thread whenever "success" is emitted. With an empty
                // store list nothing is emitted and no overlay is built.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                        for (BaseStore baseStore : storeInfos) {
                            addBitmap(baseStore, emitter);
                        }
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String result) throws Throwable {
                                YLog.e("success");
                                // Each store becomes a RegionItem holding its position, name,
                                // loaded bitmap and apply id, which onClick later reads back.
                                List<ClusterItem> regionItemList = new ArrayList<>();
                                for (BaseStore baseStore : storeInfos) {
                                    RegionItem regionItem = new RegionItem(new LatLng(baseStore.getLat(), baseStore.getLon()),
                                            baseStore.getMerchant_name(), baseStore.getBitmap(), baseStore.getApply_id());
                                    regionItemList.add(regionItem);
                                }
                                // 创建聚合点
                                mClusterOverlay = new ClusterOverlay(aMap, regionItemList,
                                        DensityUtil.dipToPix(mActivity, clusterRadius),
                                        mActivity);
                                mClusterOverlay.setOnClusterClickListener(MapLiveFragment.this);
                            }
                        });
                break;

            case 1:
                redPackages = (List<RedPackage>) objResult;
                if (null != redPackages) {
                    // The badge caps the count at "99+" for more than 99 packages.
                    tvRedPackageNum.setText(redPackages.size() > 99 ? "99+" : redPackages.size()+"");
                    // The presenter places the red packages on aMap inside a subscription on a new
                    // thread, and "success" is emitted after that call returns.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                            mPresenter.addStoreRedPackageToMap(aMap, redPackages);
                            emitter.onNext("success");
                        }
                    }).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String result) throws Throwable {
                                    YLog.e("success");
                                }
                            });
                }
                break;
        }
    }


    // 加载门店图片，全部加载完成后通知生成聚合点
    private void addBitmap(BaseStore storeInfo, ObservableEmitter<String> emitter) {
        // Captures the load this request belongs to, for the staleness check in the callback.
        final int generation = loadGeneration;
        Glide.with(this)
                .asBitmap()
                .placeholder(R.drawable.picture_icon_placeholder)
                .error(R.drawable.picture_icon_placeholder)
                .load(storeInfo.getWholeImg())
                .thumbnail(0.2f)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // A result from an older load is dropped, so it neither sets a bitmap nor
                        // adds to the tally.
                        if (generation != loadGeneration) {
                            return;
                        }
                        storeInfo.setBitmap(bitmap);
                        // The bitmap is added to the tally only when countSetBitMap is 1. The
                        // completion check below counts list entries, not stores.
                        if (storeInfo.countSetBitMap==1){
                            bitmapList.add(bitmap);
                        }

                        // Completion is reached when the tally equals the store count; for
                        // example, 5 stores need 5 accepted bitmaps before "success" is emitted.
                        if (bitmapList.size()==storeInfos.size()){
                            emitter.onNext("success");
                        }


                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed load falls back to the error drawable as a bitmap, so failures
                        // still count toward the total and do not stall cluster creation.
                        onResourceReady(drawableToBitmap(errorDrawable), null);
                    }
                });
    }

    /**
     * A null drawable, or one with no intrinsic size (reported as zero or -1), yields a 1x1
     * bitmap, because createBitmap rejects sizes below 1.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable == null ? 1 : Math.max(1, drawable.getIntrinsicWidth());
        int height = drawable == null ? 1 : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }



    @OnClick({R.id.fr_data_refresh, R.id.fr_map_refresh, R.id.img_grab_red_package, R.id.fr_send_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_data_refresh:
                onFragmentFirstVisible();
                break;
            case R.id.fr_map_refresh:
                // Recentres on the stored device position at zoom 16, posts OnReviewLocation, then
                // reloads the data.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MyLocation.getInstance().getLatLng(),16));
                EventBus.getDefault().post(new EventItemManager.OnReviewLocation());
                onFragmentFirstVisible();
                break;
            case R.id.img_grab_red_package:
                // Opens the first red package in the list, and only if the list has been loaded
                // and is not empty.
                if (null != redPackages && redPackages.size() > 0) {
                    Intent intentRedPackgage = new Intent(mActivity, RedPackageDetailActivity.class);
                    intentRedPackgage.putExtra("activity_id", redPackages.get(0).getId());
                    startActivity(intentRedPackgage);
                }
                break;
            case R.id.fr_send_ad:
                startActivity(new Intent(mActivity, SendAdActivity.class));
                break;
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Rotate and tilt gestures and the built-in buttons are turned off. The accuracy circle is
     * drawn fully transparent, and the location refreshes every 2000 ms.
     * LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER keeps the camera from recentring on each fix, so the
     * start position is set explicitly at the end.
     */
    private void setUpMap() {
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        // 设置小蓝点的图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(15f);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MyLocation.getInstance().getLatLng(),16));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map_live;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // The overlay is destroyed only when the map view is still bound.
        super.onDestroy();
        if (null != map) {
            map.onDestroy();
            if (null != mClusterOverlay) {
                mClusterOverlay.onDestroy();
            }
        }
    }

    @Override
    public boolean onPointClick(MultiPointItem multiPointItem) {
        // Only points with an attached object are handled, and that object is cast to RedPackage.
        // Returning true consumes the click; false leaves it unhandled.
        if (multiPointItem.getObject() != null) {
            RedPackage redPackage = (RedPackage) multiPointItem.getObject();
            Intent intentRedPackgage = new Intent(mActivity, RedPackageDetailActivity.class);
            intentRedPackgage.putExtra("activity_id", redPackage.getId());
            startActivity(intentRedPackgage);
            return true;
        }
        return false;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {

        // Only the first item of the clicked cluster is used, and the loop stops at the first
        // store whose apply id matches. The user's own store, or one they manage, opens
        // MyStoreDetailActivity; any other store opens StoreDetailActivity. The id is passed under
        // "id".
        for (int i = 0; i < storeInfos.size(); i++) {
            if (((RegionItem)clusterItems.get(0)).getStoreId() == storeInfos.get(i).getApply_id()) {
                Intent intent = new Intent(mActivity,
                        TextUtils.equals(User.getInstance().getApply_id(),((RegionItem)clusterItems.get(0)).getStoreId()) ||
                                TextUtils.equals(User.getInstance().getManger_apply_id(),((RegionItem)clusterItems.get(0)).getStoreId()) ?
                                MyStoreDetailActivity.class : StoreDetailActivity.class);
                intent.putExtra("id" , ((RegionItem)clusterItems.get(0)).getStoreId());
                startActivity(intent);
                break;
            }
        }

    }
}
