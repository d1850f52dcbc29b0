/*
 * Weather screen that loads five kinds of data for one district: current conditions, daily
 * forecast, hourly forecast, current air quality and life indices. It fills its views from them.
 * initViews and the two district actions each set curDistrictEntity and call initData, which sends
 * one presenter request per kind. Each answer comes back through onResult with a type code from 0
 * to 4 that routes it to the matching get...Result method. curCityEntity is kept apart from the
 * district and is only handed to the district picker, whose choice returns as an EventBus event.
 * Scrolling past the top area swaps the title text.
 */
package com.sj.shijie.ui.livecircle.weather;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.common.utils.DateUtils;
import com.library.common.utils.RecyclerViewAnimation;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.AirNowResponse;
import com.sj.shijie.bean.DailyResponse;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.HourlyResponse;
import com.sj.shijie.bean.LifestyleResponse;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.NowResponse;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;
import com.sj.shijie.ui.view.RoundProgressBar;
import com.sj.shijie.ui.view.WhiteWindmills;
import com.sj.shijie.util.AnimationUtil;
import com.zaaach.citypicker.city.CityEntity;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：天气页
 */
public class WeatherActivity extends MVPBaseActivity<WeatherContract.View, WeatherPresenter> implements WeatherContract.View, View.OnScrollChangeListener {
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_air_info)
    TextView tvAirInfo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_temp_height)
    TextView tvTempHeight;
    @BindView(R.id.tv_temp_low)
    TextView tvTempLow;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_uv)
    TextView tvUv;
    @BindView(R.id.tv_comf)
    TextView tvComf;
    @BindView(R.id.tv_trav)
    TextView tvTrav;
    @BindView(R.id.tv_sport)
    TextView tvSport;
    @BindView(R.id.tv_cw)
    TextView tvCw;
    @BindView(R.id.tv_air)
    TextView tvAir;
    @BindView(R.id.tv_drsg)
    TextView tvDrsg;
    @BindView(R.id.tv_flu)
    TextView tvFlu;
    @BindView(R.id.ww_big)
    WhiteWindmills wwBig;
    @BindView(R.id.ww_small)
    WhiteWindmills wwSmall;
    @BindView(R.id.tv_wind_direction)
    TextView tvWindDirection;
    @BindView(R.id.tv_wind_power)
    TextView tvWindPower;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rv_hourly)
    RecyclerView rvHourly;
    @BindView(R.id.rpb_aqi)
    RoundProgressBar rpbAqi;
    @BindView(R.id.tv_pm10)
    TextView tvPm10;
    @BindView(R.id.tv_pm25)
    TextView tvPm25;
    @BindView(R.id.tv_no2)
    TextView tvNo2;
    @BindView(R.id.tv_so2)
    TextView tvSo2;
    @BindView(R.id.tv_o3)
    TextView tvO3;
    @BindView(R.id.tv_co)
    TextView tvCo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_slide_area)
    LinearLayout laySlideArea;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    private DailyAdapter dailyAdapter;
    private AnimationUtil animUtil;
    private boolean flag = true;//true定位 false非定位
    private boolean state = false;
    private String district = null;
    private String locationId = null;
    private String stationName = null;
    private String lon = null;//添加经度
    private String lat = null;//添加纬度
    private float bgAlpha = 1f;//背景透明度
    private boolean bright = false;
    public boolean flagOther = false;
    public boolean searchCityData = false;
    private String warnBodyString = null;
    private int OPEN_LOCATION = 9527;
    private String provinceTitle;
    private String city;
    private CityEntity curCityEntity;
    private CityEntity curDistrictEntity;
    private HourlyAdapter hourlyAdapter;
    private PopupWindow mPopupWindow;
    private List<String> list;

    /**
     * Builds the city entity (name plus an id the presenter looks up from that name) and the
     * district entity (name plus latitude and longitude) from the shared location. It then
     * attaches the adapters and the scroll and refresh listeners before the first load.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
        curDistrictEntity = new CityEntity(MyLocation.getInstance().getLocation().getDistrict(), MyLocation.getInstance().getLocation().getLatitude(), MyLocation.getInstance().getLocation().getLongitude());
        tvCity.setText(curDistrictEntity.getName());
        rv.setAdapter(dailyAdapter = new DailyAdapter(mActivity));
        rvHourly.setAdapter(hourlyAdapter = new HourlyAdapter(mActivity));
        scrollView.setOnScrollChangeListener(this);
        // Pull-to-refresh reloads all five kinds without the loading dialog; the finishRefresh
        // call in onResult ends the spinner.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        // The dialog goes up before the requests so that the hideDialog call in onResult has
        // something to close.
        showDialog();
        initData();

    }

    /**
     * Every request is keyed only by curDistrictEntity, so that field must be set before this
     * runs. Nothing here waits for the answers; each one is handled on its own in onResult.
     */
    private void initData() {
        mPresenter.nowWeather(curDistrictEntity);
        mPresenter.dailyWeather(curDistrictEntity);
        mPresenter.hourlyWeather(curDistrictEntity);
        mPresenter.airNowWeather(curDistrictEntity);
        mPresenter.lifestyle(curDistrictEntity);
    }



    @Override
    public boolean getRegisterEventBus() {
        return true;
    }


    /**
     * The dialog is hidden and the refresh ended on every result, so the first of the five answers
     * to arrive closes them while the others are still pending.
     */
    @Override
    public void onResult(int resultType, Object result) {
        hideDialog();
        smartRefreshLayout.finishRefresh();
        // Codes map 0 current, 1 daily, 2 hourly, 3 air, 4 lifestyle, and any other code is
        // ignored. The result must be the response type paired with its code, or the cast throws
        // ClassCastException.
        switch (resultType) {
            case 0:
                getNowResult((NowResponse) result);
                break;
            case 1:
                getDailyResult((DailyResponse) result);
                break;
            case 2:
                getHourlyResult((HourlyResponse) result);
                break;
            case 3:
                getAirNowResult((AirNowResponse) result);
                break;
            case 4:
                getLifestyleResult((LifestyleResponse) result);
                break;
        }
    }



    /**
     * Flag 0 only replaces the remembered city, which is used the next time the picker opens. Flag
     * 4 switches the district, shows its name and reloads all five kinds. Other flags are ignored.
     * It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress selectAddress) {
        if (selectAddress.flag == 0) {//选择城市
            curCityEntity = selectAddress.cityEntity;
        } else if (selectAddress.flag == 4) {//选择区县
            curDistrictEntity = selectAddress.cityEntity;
            tvCity.setText(selectAddress.cityEntity.getName());
            showDialog();
            initData();
        }
    }

    /**
     * A null response only shows a toast. Otherwise it fills the temperature in a light asset
     * font, the weekday of the device's current date, the condition text and wind lines, and
     * starts both windmill rotations.
     */
    public void getNowResult(NowResponse nowResponse) {
        if (nowResponse != null) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
            tvTemperature.setText(nowResponse.getNow().getTemp());
            tvTemperature.setTypeface(typeface);
            // flag marks a located place rather than a picked one, and the location icon is shown
            // only in that case.
            if (flag) {
                ivLocation.setVisibility(View.VISIBLE);
            } else {
                ivLocation.setVisibility(View.GONE);
            }
            tvWeek.setText(DateUtils.getWeekOfDate(new Date()));
            tvInfo.setText(nowResponse.getNow().getText());
            DateUtils.updateTime(nowResponse.getUpdateTime());
            tvWindDirection.setText("风向     " +  nowResponse.getNow().getWindDir());
            tvWindPower.setText("风力     " + nowResponse.getNow().getWindScale() + "级");
            //天气旋转动画
            wwBig.startRotate();
            wwSmall.startRotate();
        } else {
            ToastUtils.show("暂无实况天气数据");
        }
    }

    /**
     * The first entry is treated as today: a max of 28 and a min of 19 give "28℃" and " / 19℃" in
     * the header. The whole list then feeds the daily list and its layout animation replays.
     */
    public void getDailyResult(DailyResponse dailyResponse) {
        List<DailyResponse.DailyBean> list = dailyResponse.getDaily();
        if (list != null && list.size() > 0) {
            tvTempHeight.setText(list.get(0).getTempMax() + "℃");
            tvTempLow.setText(" / " + list.get(0).getTempMin() + "℃");
            dailyAdapter.refreshDatas(list);
            RecyclerViewAnimation.runLayoutAnimation(rv);
        } else {
            ToastUtils.show("天气预报数据为空");
        }
    }

    /**
     * An empty or null list leaves the previous hourly rows in place and only shows a toast.
     */
    public void getHourlyResult(HourlyResponse hourlyResponse) {
        List<HourlyResponse.HourlyBean> list = hourlyResponse.getHourly();
        if (list != null && list.size() > 0) {
            hourlyAdapter.refreshDatas(list);
            RecyclerViewAnimation.runLayoutAnimationRight(rvHourly);
        } else {
            ToastUtils.show("逐小时预报数据为空");
        }
    }

    /**
     * The AQI arrives as a string and is parsed to a float for the arc. The scale is fixed at 0 to
     * 300, so an AQI of "75" fills a quarter of it. The same string is also shown as the large
     * second text under the category.
     */
    public void getAirNowResult(AirNowResponse airNowResponse) {
        AirNowResponse.NowBean nowBean = airNowResponse.getNow();
        if (nowBean != null) {
            rpbAqi.setMaxProgress(300);
            rpbAqi.setMinText("0");
            rpbAqi.setMinTextSize(32);
            rpbAqi.setMaxText("300");
            rpbAqi.setMaxTextSize(32);
            rpbAqi.setProgress(Float.valueOf(nowBean.getAqi()));
            rpbAqi.setArcBgColor(getMyColor(R.color.arc_bg_color));
            rpbAqi.setProgressColor(getMyColor(R.color.arc_progress_color));
            rpbAqi.setFirstText(nowBean.getCategory());
            rpbAqi.setFirstTextSize(44);
            rpbAqi.setSecondText(nowBean.getAqi());
            rpbAqi.setSecondTextSize(64);
            rpbAqi.setMinText("0");
            rpbAqi.setMinTextColor(getMyColor(R.color.arc_progress_color));
            tvAirInfo.setText("空气"+nowBean.getCategory());
            tvPm10.setText(nowBean.getPm10());
            tvPm25.setText(nowBean.getPm2p5());
            tvNo2.setText(nowBean.getNo2());
            tvSo2.setText(nowBean.getSo2());
            tvO3.setText(nowBean.getO3());
            tvCo.setText(nowBean.getCo());
        } else {
            ToastUtils.show("空气质量数据为空");
        }
    }

    /**
     * Each filled row reads label, level, then description, for example UV strength followed by
     * its advice text.
     */
    public void getLifestyleResult(LifestyleResponse lifestyleResponse) {
        tvUv.setText("紫外线：紫外线强度" + lifestyleResponse.getLifeindex_uv_attr() + "，" + lifestyleResponse.getLifeindex_uv_dese());
        tvComf.setText("血糖指数：" + lifestyleResponse.getLifeindex_xt_attr() + "," + lifestyleResponse.getLifeindex_xt_dese());
        tvDrsg.setText("穿衣指数：" + lifestyleResponse.getLifeindex_ct_attr() + "," + lifestyleResponse.getLifeindex_ct_dese());
        tvCw.setText("洗车指数：" + lifestyleResponse.getLifeindex_xc_attr() + "," + lifestyleResponse.getLifeindex_xc_dese());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    /**
     * Only the direction of the scroll and crossing laySlideArea's measured height matter. With a
     * height of 400, scrolling up to 450 shows the city name, or the generic title while the name
     * still contains "定位中". Scrolling down to 350 restores the generic title. Up scrolls below 400
     * and down scrolls above it change nothing.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            Log.e("onScroll", "上滑");
            if (scrollY > laySlideArea.getMeasuredHeight()) {
                String city = tvCity.getText().toString();
                if(city.contains("定位中")){
                    tvTitle.setText("城市天气");
                }else{
                    tvTitle.setText(city);
                }

            }
        }
        if (scrollY < oldScrollY) {
            Log.e("onScroll", "下滑");
            if (scrollY < laySlideArea.getMeasuredHeight()) {
                tvTitle.setText("城市天气");
            }
        }
    }

    /**
     * iv_map leaves the screen. tv_tab_city opens the district picker with the current city and
     * mode 3, and the picker's choice comes back through SelectAddress. ll_city rebuilds both
     * entities from the stored location, as initViews does, and reloads, which drops any picked
     * district.
     */
    @OnClick({R.id.iv_map, R.id.tv_tab_city, R.id.ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map:
                onBackPressed();
                break;
            case R.id.tv_tab_city:
                Intent intent=new Intent(mActivity, SelectDistrictActivity.class);
                intent.putExtra("curCityEntity",curCityEntity);
                intent.putExtra("flag",3);
                startActivity(intent);
                break;
            case R.id.ll_city:
                curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
                curDistrictEntity = new CityEntity(MyLocation.getInstance().getLocation().getDistrict(), MyLocation.getInstance().getLocation().getLatitude(), MyLocation.getInstance().getLocation().getLongitude());
                tvCity.setText(curDistrictEntity.getName());
                showDialog();
                initData();
                break;
        }
    }
}
