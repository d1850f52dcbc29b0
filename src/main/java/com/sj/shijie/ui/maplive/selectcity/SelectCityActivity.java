/*
 * Shows the cities the server returns in a list, plus a shortcut to the device's current city when
 * that city is one of the listed ones. initViews shows the progress dialog and asks the presenter
 * for the cities. onResult fills the adapter and only then looks up the located city, because the
 * lookup searches the adapter's data. Tapping a row or the shortcut posts SelectAddress with flag
 * 0 over EventBus and closes the screen.
 */
package com.sj.shijie.ui.maplive.selectcity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictAdapter;
import com.zaaach.citypicker.city.CityEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市: the chosen city goes back as SelectAddress with flag 0 (SelectDistrictActivity then
 * lists its districts) and the screen closes.
 */
public class SelectCityActivity extends MVPBaseActivity<SelectCityContract.View, SelectCityPresenter> implements SelectCityContract.View {
    private TextView tvLocationCity;
    private SelectDistrictAdapter cityAdapter;

    @Override
    public void onResult(int code, Object result) {
        hideDialog();
        // Any other code, such as -1 from the presenter's error path, only closes the dialog,
        // leaving the list empty and the shortcut as the layout set it.
        if (code == 0) {
            cityAdapter.refreshDatas((List<CityEntity>) result);
            showLocationCity();
        }
    }

    /** The located city, offered first when it is one of the listed cities. */
    private void showLocationCity() {
        AMapLocation location = MyLocation.getInstance().getLocation();
        // A null location or a name not in the list gives null, which hides the shortcut; a
        // located name equal to one row's name shows "当前定位：" plus that name.
        CityEntity city = location == null ? null : findCity(location.getCity());
        tvLocationCity.setVisibility(city == null ? View.GONE : View.VISIBLE);
        if (city != null) {
            tvLocationCity.setText("当前定位：" + city.getName());
            tvLocationCity.setOnClickListener(v -> select(city));
        }
    }

    private CityEntity findCity(String name) {
        for (CityEntity city : cityAdapter.getDatas()) {
            // An empty or null located name never matches, and the comparison is exact, with no
            // trimming or partial match.
            if (!TextUtils.isEmpty(name) && TextUtils.equals(name, city.getName()))
                return city;
        }
        return null;
    }

    private void select(CityEntity city) {
        // Flag 0 tells subscribers this is a city choice; the post comes before finish, so the
        // event is out before the screen closes.
        EventBus.getDefault().post(new EventItemManager.SelectAddress(city, 0));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initViews() {
        setTitle("选择城市", false, false);
        tvLocationCity = findViewById(R.id.tv_location_city);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_city);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(cityAdapter = new SelectDistrictAdapter(mActivity));
        showDialog();
        mPresenter.getCities();
    }

    @Override
    public void initListener() {
        super.initListener();
        cityAdapter.setOnItemClickListener(new RcvItemViewClickListener<CityEntity>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, CityEntity data, int position) {
                select(data);
            }
        });
    }
}
