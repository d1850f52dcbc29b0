/*
 * Screen for typing a detailed address under a chosen city and district. initViews reads the two
 * CityEntity extras and shows the area, plus the current address when a fix with an address
 * exists. The use-location button copies the fix into the field. Confirm picks coordinates for the
 * typed name, posts SelectAddress with flag 3 on EventBus and closes.
 */
package com.sj.shijie.ui.maplive.selectaddressdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.library.base.activity.BaseActivity;
import com.library.common.utils.EditTextUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MyLocation;
import com.zaaach.citypicker.city.CityEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择详细地址 (stands in for the map picker): reads the "curCity" and "curDistrict" CityEntity
 * extras, and on confirm posts SelectAddress flag 3 with a CityEntity named by the typed place and
 * located at the current fix when "使用当前位置" filled it, else at the district's centre.
 */
public class SelectAddressDetailActivity extends BaseActivity {
    private EditText etAddress;
    private CityEntity curCity;
    private CityEntity curDistrict;
    /** The place text the location filled in, with its coordinates. */
    private String locatedText;
    private double locatedLat, locatedLng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address_detail;
    }

    @Override
    public void initViews() {
        setTitle("选择地址", false, false);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            // Read as plain values, so the extras work whether CityEntity travels parcelled or serialized.
            curCity = extras.get("curCity") instanceof CityEntity ? (CityEntity) extras.get("curCity") : null;
            curDistrict = extras.get("curDistrict") instanceof CityEntity ? (CityEntity) extras.get("curDistrict") : null;
        }
        etAddress = findViewById(R.id.et_address);
        // A missing city or district adds nothing, so a city with no district shows the city name
        // alone.
        String area = (curCity == null || curCity.getName() == null ? "" : curCity.getName())
                + (curDistrict == null || curDistrict.getName() == null ? "" : curDistrict.getName());
        ((TextView) findViewById(R.id.tv_area)).setText("所在地区：" + area);
        AMapLocation location = MyLocation.getInstance().getLocation();
        TextView tvLocation = findViewById(R.id.tv_location);
        // Without a fix or an address, both the location line and its button are hidden, so the
        // location listener below cannot be tapped.
        if (location == null || TextUtils.isEmpty(location.getAddress())) {
            tvLocation.setVisibility(View.GONE);
            findViewById(R.id.tv_use_location).setVisibility(View.GONE);
        } else {
            tvLocation.setText("当前位置：" + location.getAddress());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.tv_use_location).setOnClickListener(v -> {
            AMapLocation location = MyLocation.getInstance().getLocation();
            // The fix is read again at tap time and may be gone; then the field is left as it is.
            if (location == null)
                return;
            locatedText = location.getAddress();
            locatedLat = location.getLatitude();
            locatedLng = location.getLongitude();
            etAddress.setText(locatedText);
            // Moves the cursor to the end of the filled text.
            etAddress.setSelection(etAddress.getText().length());
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String name = EditTextUtils.getText(etAddress);
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请输入详细地址");
                return;
            }
            CityEntity detail;
            // Matches only the exact filled text; any edit after filling falls through to the
            // district or fix below.
            if (TextUtils.equals(name, locatedText)) {
                detail = new CityEntity(name, locatedLat, locatedLng);
            } else if (curDistrict != null && (curDistrict.getLat() != 0 || curDistrict.getLng() != 0)) {
                detail = new CityEntity(name, curDistrict.getLat(), curDistrict.getLng());
            } else {
                AMapLocation location = MyLocation.getInstance().getLocation();
                // Last resort is the current fix, and 0, 0 when there is none.
                detail = location == null ? new CityEntity(name, 0, 0) : new CityEntity(name, location.getLatitude(), location.getLongitude());
            }
            EventBus.getDefault().post(new EventItemManager.SelectAddress(detail, 3));
            // Closes right after posting, so the chosen address goes out as this screen leaves.
            finish();
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_address};
    }
}
