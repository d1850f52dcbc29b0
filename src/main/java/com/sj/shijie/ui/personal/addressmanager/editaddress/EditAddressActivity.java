/*
 * Fills the address form from the "address" extra or, when none is given, starts a blank address
 * whose area comes from the last location. Tapping the area opens SelectAddressDetailActivity,
 * seeded with the current city and district; its answer arrives as SelectAddress with flag 3 and
 * replaces the area and coordinates. save checks the fields in order, copies them onto the same
 * Address object and hands it to the presenter, and a code 0 result closes the screen.
 */
package com.sj.shijie.ui.personal.addressmanager.editaddress;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.library.common.utils.EditTextUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.Address;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.maplive.selectaddressdetail.SelectAddressDetailActivity;
import com.zaaach.citypicker.city.CityEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds an address, or edits the one given as the "address" extra, and saves it itself
 * (api/my/addres); AddressManagerActivity reloads its list when it shows again. The area comes
 * from the current location or from SelectAddressDetailActivity (SelectAddress flag 3).
 */
public class EditAddressActivity extends MVPBaseActivity<EditAddressContract.View, EditAddressPresenter> implements EditAddressContract.View {
    private EditText etName, etPhone, etAddress;
    private TextView tvCity;
    private CheckBox cbDefault;
    /**
     * Not null once initViews has run: either the parceled extra or a new Address; the event
     * handler and save both write into it.
     */
    private Address address;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress selectAddress) {
        // Other flags belong to other screens and are ignored; the picked entity's lat and lng
        // overwrite the coordinates taken from the location.
        if (selectAddress.flag == 3) {
            address.setCity(selectAddress.cityEntity.getName());
            address.setLat(selectAddress.cityEntity.getLat());
            address.setLon(selectAddress.cityEntity.getLng());
            tvCity.setText(address.getCity());
        }
    }

    @Override
    public void onResult(int code, Object result) {
        hideDialog();
        // On failure the dialog closes and the form stays filled, so the user can save again with
        // the same Address.
        if (code == 0) {
            ToastUtils.show("保存成功");
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initViews() {
        if (getIntent() != null)
            address = getIntent().getParcelableExtra("address");
        setTitle(address == null ? "新增收货地址" : "编辑收货地址", false, false);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        tvCity = findViewById(R.id.tv_city);
        etAddress = findViewById(R.id.et_address);
        cbDefault = findViewById(R.id.cb_default);
        if (address == null) {
            address = new Address();
            AMapLocation location = MyLocation.getInstance().getLocation();
            if (location != null) {
                // The three names are joined with no separator into one area string; with no
                // location the area stays empty and save will ask the user to pick one.
                address.setCity(location.getProvince() + location.getCity() + location.getDistrict());
                address.setLat(location.getLatitude());
                address.setLon(location.getLongitude());
            }
        } else {
            etName.setText(address.getName());
            etPhone.setText(address.getTel());
            etAddress.setText(address.getAddres());
            // Only defaultdata 1 ticks the box; any other value leaves it clear.
            cbDefault.setChecked(address.getDefaultdata() == 1);
        }
        tvCity.setText(address.getCity());
    }

    @Override
    public void initListener() {
        super.initListener();
        tvCity.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, SelectAddressDetailActivity.class);
            AMapLocation location = MyLocation.getInstance().getLocation();
            if (location != null) {
                intent.putExtra("curCity", new CityEntity(location.getCity()));
                intent.putExtra("curDistrict", new CityEntity(location.getDistrict(), location.getLatitude(), location.getLongitude()));
            }
            startActivity(intent);
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        String name = EditTextUtils.getText(etName);
        String tel = EditTextUtils.getText(etPhone);
        String detail = EditTextUtils.getText(etAddress);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入收货人姓名");
            return;
        }
        // The number must be exactly eleven characters, all digits: eleven digits pass, while ten
        // digits or a number with a dash fail.
        if (tel.length() != 11 || !TextUtils.isDigitsOnly(tel)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        // The area is checked on the Address rather than a text field, since it only comes from
        // the location or the picker.
        if (TextUtils.isEmpty(address.getCity())) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        address.setName(name);
        address.setTel(tel);
        address.setAddres(detail);
        address.setDefaultdata(cbDefault.isChecked() ? 1 : 0);
        showDialog();
        mPresenter.save(address);
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_name, R.id.et_phone, R.id.et_address};
    }
}
