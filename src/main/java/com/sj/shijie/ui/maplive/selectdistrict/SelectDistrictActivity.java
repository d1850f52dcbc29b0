/*
 * Lets the user pick a district inside one city. The starting city and a flag come from the
 * launching intent, and the presenter is asked for that city's child areas, which then fill the
 * list. Tapping the city label opens the city picker. When a SelectAddress event with flag 0
 * arrives, the label and the list reload for that city. Tapping a district posts a SelectAddress
 * event carrying flag + 1 and closes the screen, so a receiver can tell which step produced the
 * pick.
 */
package com.sj.shijie.ui.maplive.selectdistrict;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.maplive.selectcity.SelectCityActivity;
import com.zaaach.citypicker.city.CityEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择区县
 */
public class SelectDistrictActivity extends MVPBaseActivity<SelectDistrictContract.View, SelectDistrictPresenter> implements SelectDistrictContract.View {
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.recycler_view_district)
    RecyclerView recyclerViewDistrict;
    /**
     * City whose districts are listed; its id is sent as the parent id of the district request.
     */
    private CityEntity curCityEntity;

    private SelectDistrictAdapter selectDistrictAdapter;
    /**
     * Read from the "flag" extra, defaulting to 0; results are posted with flag + 1, so a launch
     * with flag 0 answers with flag 1.
     */
    private int flag;

    /**
     * Runs on the main thread so it can update views directly. Only flag 0 is acted on; any other
     * flag is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress selectAddress) {
        switch (selectAddress.flag) {
            case 0:
                curCityEntity = selectAddress.cityEntity;
                tvSelectCity.setText("选择城市：" + curCityEntity.getName());
                mPresenter.getDistricts(curCityEntity.getId());
                break;
        }
    }


    @Override
    public void initViews() {
        // The city must arrive as the serializable "curCityEntity" extra, because the lines below
        // dereference it without a null check.
        if (getIntent() != null) {
            flag = getIntent().getIntExtra("flag", 0);
            curCityEntity = (CityEntity) getIntent().getSerializableExtra("curCityEntity");
        }
        setTitle("选择区县", false, false);
        tvSelectCity.setText("选择城市：" + curCityEntity.getName());
        // initListener attaches the click listener to the adapter assigned here, so this must run
        // before it.
        recyclerViewDistrict.setAdapter(selectDistrictAdapter = new SelectDistrictAdapter(mActivity));
        // Cleared in onResult, which the presenter calls with 0 on success and -1 on failure, so
        // the dialog is hidden either way.
        showDialog();
        mPresenter.getDistricts(curCityEntity.getId());
    }

    @Override
    public void initListener() {
        super.initListener();
        selectDistrictAdapter.setOnItemClickListener(new RcvItemViewClickListener<CityEntity>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, CityEntity data, int position) {
                EventBus.getDefault().post(new EventItemManager.SelectAddress(data, flag + 1));
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_district;
    }

    /**
     * Code 0 replaces the whole list with the loaded districts. Code -1 only hides the dialog and
     * leaves the old rows in place.
     */
    @Override
    public void onResult(int code, Object result) {
        hideDialog();
        switch (code) {
            case 0:
                List<CityEntity> cityEntities = (List<CityEntity>) result;
                selectDistrictAdapter.refreshDatas(cityEntities);
                break;
        }
    }


    /**
     * Needed so the SelectAddress subscriber above receives events.
     */
    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    /**
     * No result is read back from the picker; the screen changes city only through the
     * SelectAddress subscriber.
     */
    @OnClick(R.id.tv_select_city)
    public void onViewClicked() {
        Intent intent = new Intent(mActivity, SelectCityActivity.class);
        startActivity(intent);
    }
}
