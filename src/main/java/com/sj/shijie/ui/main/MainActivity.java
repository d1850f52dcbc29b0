package com.sj.shijie.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.base.base.AppManager;
import com.library.common.sharedpreference.SharedUtils;
import com.library.common.utils.LocationUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MsgCount;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.QrCodeResult;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.service.Chat2Service;
import com.sj.shijie.service.SetJPushAliasService;
import com.sj.shijie.ui.information.InformationFragment;
import com.sj.shijie.ui.livecircle.find.FindFragment;
import com.sj.shijie.ui.maplive.MapLiveFragment;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;
import com.sj.shijie.ui.msg.MsgFragment;
import com.sj.shijie.ui.personal.PersonalFragment;
import com.sj.shijie.ui.personal.storeorder.storeorderdetail.StoreOrderDetailActivity;
import com.sj.shijie.util.ViewUtils;
import com.zaaach.citypicker.city.CityEntity;

import java.util.Arrays;
import java.util.List;

import me.devilsen.czxing.Scanner;
import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanActivityDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

/**
 * Hosts the five bottom-tab fragments in R.id.fragment. Fragments are created only after the first
 * location fix or a district choice, so before either of these no tab content is shown.
 */
public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements MainContract.View {
    @BindView(R.id.bnve)
    BottomNavigationViewEx bnve;
    private Badge badge;
    /**
     * Each slot index matches mFragmentTags and the tab order i_map, i_live_circle, i_news,
     * i_message, i_my (0 to 4). Slots stay null until initFragment or a restore fills them.
     */
    private Fragment[] mFragmentList = new Fragment[5];
    private String[] mFragmentTags = new String[]{"MapLiveFragment", "LiveCircleFragment", "InformationFragment", "MsgFragment", "PersonalFragment"};
    /**
     * Must equal the length of both arrays above, because the save and restore loops index both
     * with it.
     */
    private int TAB_SIZE = 5;
    private int mCurrentIndex;
    private String CURRENT_INDEX = "mCurrentIndex";
    /**
     * Lets receiveLatLng build the tabs and set the city only on the first location delivered.
     * Later fixes leave the title and the chosen city unchanged.
     */
    private boolean isFirstReceiveLocation = true;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    /**
     * 地区
     */
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress address) {
        // Only flag 1 is acted on. initFragment fills empty slots only and addFragment skips added
        // ones, so existing fragments survive a district change.
        if (address.flag == 1) {
            tvSelectCity.setText(address.cityEntity.getName());
            initFragment();
            addFragment(mCurrentIndex);
            showFragment(mCurrentIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReviewLocation(EventItemManager.OnReviewLocation location) {
        // Shows the district of the latest location, so MyLocation must already hold one when this
        // event arrives.
        tvSelectCity.setText(MyLocation.getInstance().getLocation().getDistrict());
    }

    /**
     * A new message refreshes the message list and the unread count. The count reaches the badge
     * through onResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceiveMsg(EventItemManager.OnReceiveMsg msg) {
        mPresenter.getReceiveMsgs();
        mPresenter.getMsgCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLatLng(LatLng latLng) {
        if (isFirstReceiveLocation) {
            isFirstReceiveLocation = false;
            // The id comes from the cached "cities" list. It is 0 when that cache is still empty
            // or no cached name contains this city.
            curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
            tvSelectCity.setText(MyLocation.getInstance().getLocation().getDistrict());
            // Order matters: slots must be filled before addFragment reads one, and a fragment
            // must be added before showFragment shows it.
            initFragment();
            addFragment(mCurrentIndex);
            showFragment(mCurrentIndex);
        }
    }

    @Override
    public void onResult(int type, Object o) {
        // Only type 0, a successful count, is handled. A failed request (-1) leaves the badge at
        // its previous number. The badge sums the three counts, e.g. 2 comments + 3 messages + 1
        // order = 6.
        if (type == 0) {
            MsgCount count = (MsgCount) o;
            EventBus.getDefault().post(count);
            this.badge.setBadgeNumber(count.getComment() + count.getMessage() + count.getSys_order());
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_search};
    }

    @Override
    public boolean getRegisterEventBus() {
        // Turns on EventBus registration, which the @Subscribe handlers above depend on.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the FragmentManager has already re-attached the saved fragments. Reusing
        // them by tag keeps initFragment from adding second copies on top. The index falls back to
        // 0 when none was saved.
        if (savedInstanceState != null) {
            for (int i = 0; i < TAB_SIZE; i++) {
                Fragment savedFragment = getSupportFragmentManager().getFragment(savedInstanceState, mFragmentTags[i]);
                if (savedFragment != null)
                    mFragmentList[i] = savedFragment;
            }
            mCurrentIndex = savedInstanceState.getInt(CURRENT_INDEX, 0);
        }
        // Tracking starts only if the service is on at creation. The dialog just opens the system
        // settings, and nothing here starts tracking after the user returns.
        if (LocationUtils.isLocationServiceEnabled(mActivity)) {
            MyLocation.getInstance().init(this);
        } else {
            MessageDialog.show(mActivity, "开启位置服务", "需要开启位置服务，否则影响您的使用", "确定")
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            LocationUtils.jumpLocatuionService(mActivity);
                            baseDialog.doDismiss();
                            return true;
                        }
                    });
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // Each slot is created only when empty, so restored fragments are kept and repeated calls
        // are harmless.
        if (mFragmentList[0] == null)
            mFragmentList[0] = new MapLiveFragment();
        if (mFragmentList[1] == null)
            mFragmentList[1] = new FindFragment();
        if (mFragmentList[2] == null)
            mFragmentList[2] = new InformationFragment();
        if (mFragmentList[3] == null)
            mFragmentList[3] = new MsgFragment();
        if (mFragmentList[4] == null)
            mFragmentList[4] = new PersonalFragment();
    }

    /**
     * 点击Tab，添加Fragment
     */
    private void addFragment(int index) {
        // The FragmentManager throws when the same fragment is added twice, so repeated tab clicks
        // must pass this check.
        if (!mFragmentList[index].isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, mFragmentList[index]).commit();
        }
    }

    /**
     * 点击Tab，显示Fragment
     */
    private void showFragment(int index) {
        // Each other fragment is hidden in its own transaction. Every slot is expected to be
        // non-null here, so initFragment has to run first.
        for (Fragment fragment : mFragmentList) {
            if (fragment != mFragmentList[index]) {
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        }
        // Recorded here so onSaveInstanceState stores the tab that is actually visible.
        mCurrentIndex = index;
        getSupportFragmentManager().beginTransaction().show(mFragmentList[index]).commit();
    }

    /**
     * 地区信息
     */
    private CityEntity curCityEntity;

    @Override
    public void initViews() {
        startService(new Intent(mActivity, Chat2Service.class));
        // The alias service runs only while the stored isSetAlias flag is not 1. onDestroy stops
        // it under the same check.
        if (SharedUtils.getInt("isSetAlias") != 1) {
            startService(new Intent(mActivity, SetJPushAliasService.class));
        }
        // Cities are fetched only when nothing is cached. getCityIdByName reads this cache.
        if (TextUtils.isEmpty(SharedUtils.getString("cities"))) {
            mPresenter.getCities();
        }
        tvTitle.setText("生活地图");
        bnve.enableItemShiftingMode(false);
        bnve.enableShiftingMode(false);
        bnve.enableAnimation(false);
        // The badge sits on item 3, the message tab. onResult sets its number.
        badge = ViewUtils.addBadgeAt(mActivity, bnve.getBottomNavigationItemView(3), 0, 12, 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only fragments attached to this manager are saved, because putFragment rejects any other
        // fragment. The keys match the lookup in onCreate.
        for (int i = 0; i < TAB_SIZE; i++) {
            if (mFragmentList[i] != null)
                if (mFragmentList[i].isAdded()) {
                    getSupportFragmentManager().putFragment(outState, mFragmentTags[i], mFragmentList[i]);
                }
        }
        outState.putInt(CURRENT_INDEX, mCurrentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initListener() {
        super.initListener();
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // An unmatched item id leaves i at 0, which shows the map tab. Tabs 3 and 4 use
                // the accent title and the main status bar color; the rest use white.
                int i = 0;
                switch (menuItem.getItemId()) {
                    case R.id.i_map:
                        imgScan.setVisibility(View.VISIBLE);
                        tvSelectCity.setVisibility(View.VISIBLE);
                        tvTitle.setText("生活地图");
                        tvTitle.setTextColor(getMyColor(R.color.font_black));
                        tvTitle.setBackgroundColor(getMyColor(R.color.white));
                        setStatusBarWhiteColor();
                        i = 0;
                        break;
                    case R.id.i_live_circle:
                        imgScan.setVisibility(View.GONE);
                        tvSelectCity.setVisibility(View.GONE);
                        tvTitle.setText("商圈");
                        tvTitle.setTextColor(getMyColor(R.color.font_black));
                        tvTitle.setBackgroundColor(getMyColor(R.color.white));
                        setStatusBarWhiteColor();
                        i = 1;
                        break;
                    case R.id.i_news:
                        imgScan.setVisibility(View.GONE);
                        tvSelectCity.setVisibility(View.GONE);
                        tvTitle.setText("视讯");
                        tvTitle.setTextColor(getMyColor(R.color.font_black));
                        tvTitle.setBackgroundColor(getMyColor(R.color.white));
                        setStatusBarWhiteColor();
                        i = 2;
                        break;
                    case R.id.i_message:
                        imgScan.setVisibility(View.GONE);
                        tvSelectCity.setVisibility(View.GONE);
                        tvTitle.setText("消息");
                        tvTitle.setTextColor(getMyColor(R.color.white));
                        tvTitle.setBackgroundColor(getMyColor(R.color.colorAccent));
                        setStatusBarMainColor();
                        i = 3;
                        break;
                    case R.id.i_my:
                        imgScan.setVisibility(View.GONE);
                        tvSelectCity.setVisibility(View.GONE);
                        tvTitle.setText("我的");
                        tvTitle.setTextColor(getMyColor(R.color.white));
                        tvTitle.setBackgroundColor(getMyColor(R.color.colorAccent));
                        setStatusBarMainColor();
                        i = 4;
                        break;
                }
                if (mFragmentList[i] == null) {
                    return true;
                }
                addFragment(i);
                showFragment(i);
                return true;
            }
        });
    }

    private long lastBackMillis;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. A first press at t=0 shows the hint, a press at
        // t=1500 exits, and a press at t=2500 would show the hint again. Because lastBackMillis
        // starts at 0, the first press always shows the hint.
        if ((System.currentTimeMillis() - lastBackMillis) > 2000) {
            ToastUtils.show("再按一次退出程序");
            lastBackMillis = System.currentTimeMillis();
        } else {
            AppManager.getInstance().AppExit();
        }
    }

    @OnClick({R.id.tv_select_city, R.id.img_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_scan:
                Resources resources = getResources();
                List<Integer> scanLineColors = Arrays.asList(resources.getColor(R.color.yellow_F9DF86),
                        resources.getColor(R.color.yellow_F6C848), resources.getColor(R.color.yellow_ED7930));
                Scanner.with(this)
                        .setBorderColor(resources.getColor(R.color.yellow_F6C848))
                        .setCornerColor(resources.getColor(R.color.yellow_ED7930))
                        .setScanLineColors(scanLineColors)
                        .showAlbum(true)
                        .setOnScanResultDelegate(new ScanActivityDelegate.OnScanDelegate() {
                            @Override
                            public void onScanResult(Activity activity, String text, BarcodeFormat format) {
                                // The scanned text is read as a QrCodeResult JSON object.
                                QrCodeResult result = null;
                                try {
                                    result = JSON.parseObject(text, QrCodeResult.class);
                                } catch (RuntimeException e) {
                                    // Not JSON of an order code: result stays null.
                                }
                                // The order opens only when the code's apply_id equals the user's
                                // apply_id or manger_apply_id.
                                if (result != null && (TextUtils.equals(User.getInstance().getApply_id(), result.getApply_id()) || TextUtils.equals(User.getInstance().getManger_apply_id(), result.getApply_id()))) {
                                    Intent intent = new Intent(mActivity, StoreOrderDetailActivity.class);
                                    intent.putExtra("orderId", result.getProduct_order_id());
                                    intent.putExtra("storeId", result.getApply_id());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show("对不起，您不是店铺管理员，无权限");
                                }
                            }
                        }).start();
                break;
            case R.id.tv_select_city:
                Intent intent = new Intent(mActivity, SelectDistrictActivity.class);
                // This is the city from the first location fix. It is still null if no location
                // has arrived yet.
                intent.putExtra("curCityEntity", curCityEntity);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the start condition in initViews.
        if (SharedUtils.getInt("isSetAlias") != 1) {
            stopService(new Intent(mActivity, SetJPushAliasService.class));
        }
    }
}
