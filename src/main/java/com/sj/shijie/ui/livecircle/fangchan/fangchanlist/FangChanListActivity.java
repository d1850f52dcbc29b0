/*
 * Lists property listings in two tabs and keeps the search state that drives them: keyword,
 * district and filter. initViews seeds the city and district from the current location and adds
 * one FangChanItemFragment per tab. Whenever the keyword, district or filter changes, the activity
 * posts an OnFangChanSearch event over EventBus. That event carries the district name and
 * coordinates, the keyword and the filter; reacting to it is left to its subscribers. District
 * choices and confirmed filters come back as EventBus events from the screens this activity opens.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.library.base.KeyBoardUtils;
import com.library.base.base.MyFragmentPagerAdapter;
import com.library.common.utils.EditTextUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.FangChanFilter;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanfilter.FangChanFilterActivity;
import com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanitem.FangChanItemFragment;
import com.sj.shijie.ui.livecircle.fangchan.maifang.SellFangActivity;
import com.sj.shijie.ui.livecircle.fangchan.zufang.ZuFangActivity;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;
import com.zaaach.citypicker.city.CityEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FangChanListActivity extends MVPBaseActivity<FangChanListContract.View, FangChanListPresenter> implements FangChanListContract.View {


    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.img_send_zw)
    FrameLayout img_send_zw;
    @BindView(R.id.fr_filter)
    FrameLayout fr_filter;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index of the selected tab, updated on page change and sent to the filter screen. It starts
     * at 0, the first tab.
     */
    private int curIndex;
    /**
     * Last submitted keyword, kept so that searches triggered by a district or filter change reuse
     * it.
     */
    private String key = "";
    /**
     * District whose name and coordinates go into every search event. initViews sets it from the
     * location, and flag-4 address events replace it.
     */
    private CityEntity curDistrictEntity;
    /**
     * City handed to the district picker; flag-0 address events replace it.
     */
    private CityEntity curCityEntity;
    private AttachPopupView attachPopupView;
    /**
     * Current filter. It is posted sticky to the filter screen and replaced when that screen
     * confirms.
     */
    private FangChanFilter fangChanFilter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress selectAddress) {
        // Flag 0 only records the city and starts no search. Flag 4 switches the district, updates
        // the label and searches again. Any other flag is ignored.
        if (selectAddress.flag == 0) {
            curCityEntity = selectAddress.cityEntity;
        } else if (selectAddress.flag == 4) {
            curDistrictEntity = selectAddress.cityEntity;
            tv_city.setText(selectAddress.cityEntity.getName());
            EventBus.getDefault().post(new EventItemManager.OnFangChanSearch(curDistrictEntity.getName(), key, curDistrictEntity.getLat(), curDistrictEntity.getLng(), fangChanFilter));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFangChanFilterConfirm(EventItemManager.OnFangChanFilterConfirm filterConfirm) {
        // Expects curDistrictEntity to have been set in initViews before any confirm event
        // arrives, and searches with the stored keyword.
        fangChanFilter = filterConfirm.fangChanFilter;
        EventBus.getDefault().post(new EventItemManager.OnFangChanSearch(curDistrictEntity.getName(), key, curDistrictEntity.getLat(), curDistrictEntity.getLng(), fangChanFilter));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fang_chan_list;

    }

    @Override
    public int[] hideSoftByEditViewIds() {

        return new int[]{R.id.et_search};
    }

    @Override
    public boolean getRegisterEventBus() {
        // Opts this activity into EventBus so the two @Subscribe methods receive their events.
        return true;
    }

    @Override
    public void onResult(int type, Object data) {
    }


    @Override
    public void initViews() {
        setTitle("房产", false, false);
        fangChanFilter = new FangChanFilter();
        // Both entities start from the current location. The city id is looked up from the city
        // name through the presenter.
        curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
        curDistrictEntity = new CityEntity(MyLocation.getInstance().getLocation().getDistrict(), MyLocation.getInstance().getLocation().getLatitude(), MyLocation.getInstance().getLocation().getLongitude());
        tv_city.setText(MyLocation.getInstance().getLocation().getDistrict());

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // Tab order fixes what curIndex means: index 0 is the "1" tab labelled 租房, and index 1 is
        // the "2" tab labelled 二手房.
        myFragmentPagerAdapter.addFragment(FangChanItemFragment.newInstance("1", curDistrictEntity.getName(), MyLocation.getInstance().getLocation().getLatitude(),
                MyLocation.getInstance().getLocation().getLongitude()), "租房");
        myFragmentPagerAdapter.addFragment(FangChanItemFragment.newInstance("2", curDistrictEntity.getName(), MyLocation.getInstance().getLocation().getLatitude(),
                MyLocation.getInstance().getLocation().getLongitude()), "二手房");
        viewpager.setAdapter(myFragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initListener() {
        super.initListener();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search and consumes the event. Other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored before posting so that later district or filter
                    // searches carry it too.
                    key = EditTextUtils.getText(et_search);
                    EventBus.getDefault().post(new EventItemManager.OnFangChanSearch(curDistrictEntity.getName(), key, curDistrictEntity.getLat(), curDistrictEntity.getLng(), fangChanFilter));
                    KeyBoardUtils.closeKeyboard(et_search);
                    return true;
                }
                return false;

            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_send_zw, R.id.fr_filter, R.id.fr_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_send_zw:
                // Menu index 0 opens ZuFangActivity and index 1 opens SellFangActivity.
                BottomMenu.show(mActivity, new String[]{"租房", "卖房"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        switch (index) {
                            case 0:
                                startActivity(new Intent(mActivity, ZuFangActivity.class));
                                break;
                            case 1:
                                startActivity(new Intent(mActivity, SellFangActivity.class));
                                break;
                        }
                    }
                });
                break;
            case R.id.fr_filter:
                // The filter is posted sticky before the filter screen starts, so that screen
                // still receives it when it registers later. curIndex tells it which tab is
                // active.
                EventBus.getDefault().postSticky(fangChanFilter);
                Intent intent = new Intent(mActivity, FangChanFilterActivity.class);
                intent.putExtra("type", curIndex);
                startActivity(intent);
                break;
            case R.id.fr_city:
                Intent intent2 = new Intent(mActivity, SelectDistrictActivity.class);
                intent2.putExtra("curCityEntity", curCityEntity);
                intent2.putExtra("flag", 3);
                intent2.putExtra("isNeedAll", 1);
                startActivity(intent2);
                break;
        }
    }

}
