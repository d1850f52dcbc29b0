/*
 * Form screen for creating or editing a job posting held in one ZhiWei object. initViews picks the
 * mode from the "zhiwei" intent extra: without it a new posting is seeded from the device
 * location, with it the posting's fields are loaded into the form. Option pickers fill the type,
 * status, education, years and settlement fields, EventBus SelectAddress events supply the city,
 * district and detail location, and the presenter delivers the job-type list through onResult flag
 * 0. Release validates the fields in order, copies them into the ZhiWei and, after a confirm
 * dialog, asks the presenter to release it; flag 1 reports success and closes the screen.
 */
package com.sj.shijie.ui.livecircle.zhaopin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.library.common.utils.EditTextUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.maplive.selectaddressdetail.SelectAddressDetailActivity;
import com.zaaach.citypicker.city.CityEntity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhaoPinActivity extends MVPBaseActivity<ZhaoPinContract.View, ZhaoPinPresenter> implements ZhaoPinContract.View {


    @BindView(R.id.et_input_zw_name)
    EditText et_input_zw_name;
    @BindView(R.id.tv_select_gw)
    TextView tv_select_gw;
    @BindView(R.id.tv_select_qz_or_jz)
    TextView tv_select_qz_or_jz;
    @BindView(R.id.et_input_zp_number)
    EditText et_input_zp_number;
    @BindView(R.id.et_select_xz)
    EditText et_select_xz;
    @BindView(R.id.tv_select_dw)
    TextView tv_select_dw;
    @BindView(R.id.tv_select_nx)
    TextView tv_select_nx;
    @BindView(R.id.tv_select_xl)
    TextView tv_select_xl;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.recycler_view_fl)
    RecyclerView recycler_view_fl;
    @BindView(R.id.et_input_wc)
    EditText et_input_wc;
    @BindView(R.id.et_input_lx_name)
    EditText et_input_lx_name;
    @BindView(R.id.et_input_lx_p)
    EditText et_input_lx_p;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    /**
     * Built from the presenter's getFuLi(zhiWei) items; a non-empty selection string from it is
     * required on release.
     */
    private FuLiAdapter fuLiAdapter;
    /**
     * The pickers are built on first tap and then reused, so each picker's options are set only
     * once.
     */
    private OptionsPickerView opv_zwlx;
    private OptionsPickerView opv_xl;
    private OptionsPickerView opv_wy;
    private OptionsPickerView opv_jsdw;
    private OptionsPickerView opv_gwxz;
    /**
     * Stays null until the presenter delivers it through onResult flag 0; the job-type picker
     * ignores taps before then.
     */
    private List<BaseBean> zwlxList;
    /**
     * Ids of the chosen first- and second-level job type. They are set only by the job-type picker
     * or by setView, and the job-type text that release checks is filled on those same paths, so a
     * posting never goes out with these still empty.
     */
    private String first_id = "";
    private String second_id = "";
    private ZhiWei zhiWei;
    /**
     * curCity and curDistrict are passed to the address screen and saved as "city-district" on
     * release; curDetal supplies the saved lat and lon.
     */
    private CityEntity curCity, curDistrict;
    private CityEntity curDetal;


    @Override
    public void onResult(int flag, Object data) {
        // The loading dialog is hidden for every flag, including ones the switch ignores.
        hideDialog();
        switch (flag) {
            case 0:
                // Unchecked cast: the flag 0 payload must be a List of BaseBean or the picker code
                // fails later.
                zwlxList = (List<BaseBean>) data;
                break;
            case 1:
                // Id 0 marks a posting that did not come in through the intent, so the message
                // tells a new posting from an edit.
                ToastUtils.show(zhiWei.getId() == 0 ? "职位发布成功" : "职位修改成功");
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress event) {
        // Flags 0, 2 and 3 replace the district, the city and the detail location; other flags are
        // ignored. Only flag 3 changes the visible address, and it is the only event that sets
        // curDetal, which release reads for the coordinates.
        switch (event.flag) {
            case 0:
                curDistrict = event.cityEntity;
                break;
            case 2:
                curCity = event.cityEntity;
                break;
            case 3:
                curDetal = event.cityEntity;
                tv_select_address.setText(curDetal.getName());
                tv_select_address.setSelected(true);
                break;
        }
    }

    @Override
    public void initViews() {
        if (getIntent() != null)
            zhiWei = getIntent().getParcelableExtra("zhiwei");
        // New posting: the city comes from the device location with its id looked up by name (0
        // when it is not in the stored list), and the district carries the device coordinates.
        if (zhiWei == null) {//发布
            setTitle("发布招聘", false, false);
            zhiWei = new ZhiWei();
            curCity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
            curDistrict = new CityEntity(MyLocation.getInstance().getLocation().getDistrict(), MyLocation.getInstance().getLocation().getLatitude(), MyLocation.getInstance().getLocation().getLongitude());
        } else {//修改
            setTitle("修改招聘", false, false);
            // Edit mode expects the city stored as "city-district", the format release writes;
            // cityArray[1] needs at least one dash in it.
            String[] cityArray = zhiWei.getCity().split("-");
            curCity = new CityEntity(cityArray[0], mPresenter.getCityIdByName(cityArray[0]));
            curDistrict = new CityEntity(cityArray[1], zhiWei.getLat(), zhiWei.getLon());
            // The detail location is named by the address text before its first dash and reuses
            // the posting's own lat and lon, so an edit without a new address pick keeps the old
            // coordinates.
            curDetal = new CityEntity(zhiWei.getAddress().split("-")[0], zhiWei.getLat(), zhiWei.getLon());
            setView();
        }
        tv_release.setText(zhiWei.getId() == 0 ? "发布招聘" : "修改招聘");
        // The benefit items come from the presenter based on the posting, so an edit starts from
        // whatever selection state getFuLi puts in the beans.
        recycler_view_fl.setAdapter(fuLiAdapter = new FuLiAdapter(mActivity, mPresenter.getFuLi(zhiWei)));
        // The job-type list is delivered back through onResult flag 0.
        mPresenter.getZWType();


    }

    /**
     * Copies a posting into the form and keeps its type ids, so leaving the job type unchanged
     * resubmits the same ids. Every picker field is filled and marked selected, so release
     * validation passes without picking again.
     */
    private void setView() {
        et_input_zw_name.setText(zhiWei.getJob_name());
        first_id = zhiWei.getJob_type();
        second_id = zhiWei.getJob_second_type();
        tv_select_gw.append(zhiWei.getJob_name());
        tv_select_gw.setSelected(true);
        // Status 1 shows 全职 and any other value 兼职; release maps the label back to 1 or 2.
        tv_select_qz_or_jz.setText(zhiWei.getJob_status() == 1 ? "全职" : "兼职");
        tv_select_qz_or_jz.setSelected(true);
        et_input_zp_number.setText(zhiWei.getCount() + "");
        et_select_xz.setText(zhiWei.getSalary());
        tv_select_dw.setText(zhiWei.getSalary_settlement());
        tv_select_dw.setSelected(true);
        tv_select_nx.setText(zhiWei.getJob_years());
        tv_select_nx.setSelected(true);
        tv_select_xl.setText(zhiWei.getEducational());
        tv_select_xl.setSelected(true);
        et_input_wc.setText(zhiWei.getJob_duty());
        et_input_lx_name.setText(zhiWei.getLinkman());
        et_input_lx_p.setText(zhiWei.getTel());
        // A limit of 2 splits only at the first dash: "A-B-C" gives address "A" and detail "B-C".
        // The address must contain a dash for cityArray[1] to exist.
        String[] cityArray = zhiWei.getAddress().split("-", 2);
        tv_select_address.setText(cityArray[0]);
        tv_select_address.setSelected(true);
        et_address_detail.setText(cityArray[1]);

    }

    @OnClick({R.id.tv_select_gw, R.id.tv_select_qz_or_jz, R.id.tv_select_nx, R.id.tv_select_xl, R.id.tv_select_dw, R.id.tv_select_address, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run top to bottom and stop with a toast at the first empty field. Each field
            // that has passed is already written into zhiWei, so an attempt that stops partway
            // leaves the posting partly updated.
            case R.id.tv_release://发布
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_zw_name))) {
                    ToastUtils.show("请输入职位名称");
                    return;
                }
                zhiWei.setJob_name(EditTextUtils.getText(et_input_zw_name));
                if (TextUtils.isEmpty(tv_select_gw.getText().toString())) {
                    ToastUtils.show("请选择岗位类型");
                    return;
                }
                zhiWei.setJob_type(first_id);
                zhiWei.setJob_second_type(second_id);
                if (TextUtils.isEmpty(tv_select_qz_or_jz.getText().toString())) {
                    ToastUtils.show("请选择岗位性质");
                    return;
                }
                // Any text other than 全职 is stored as 2.
                zhiWei.setJob_status(TextUtils.equals("全职", tv_select_qz_or_jz.getText().toString()) ? 1 : 2);
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_zp_number))) {
                    ToastUtils.show("请输入招聘人数");
                    return;
                }
                // The count field must hold an integer for parseInt to succeed.
                zhiWei.setCount(Integer.parseInt(EditTextUtils.getText(et_input_zp_number)));
                // Salary is copied without an emptiness check, so it may be saved blank.
                zhiWei.setSalary(EditTextUtils.getText(et_select_xz));
                if (TextUtils.isEmpty(tv_select_dw.getText().toString())) {
                    ToastUtils.show("请选择结算单位");
                    return;
                }
                zhiWei.setSalary_settlement(tv_select_dw.getText().toString());
                if (TextUtils.isEmpty(tv_select_nx.getText().toString())) {
                    ToastUtils.show("请选择工作年限");
                    return;
                }
                zhiWei.setJob_years(tv_select_nx.getText().toString());
                if (TextUtils.isEmpty(tv_select_xl.getText().toString())) {
                    ToastUtils.show("请选择学历要求");
                    return;
                }
                zhiWei.setEducational(tv_select_xl.getText().toString());
                // getSelected is called twice here; both calls read the same bean state and give
                // the same string.
                if (TextUtils.isEmpty(fuLiAdapter.getSelected())) {
                    ToastUtils.show("请选择福利待遇");
                    return;
                }
                zhiWei.setJod_treatment(fuLiAdapter.getSelected());
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_wc))) {
                    ToastUtils.show("请输入工作内容");
                    return;
                }
                zhiWei.setJob_duty(EditTextUtils.getText(et_input_wc));
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_lx_name))) {
                    ToastUtils.show("请输入联系人");
                    return;
                }
                zhiWei.setLinkman(EditTextUtils.getText(et_input_lx_name));
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_lx_p))) {
                    ToastUtils.show("请输入联系人电话");
                    return;
                }
                zhiWei.setTel(EditTextUtils.getText(et_input_lx_p));
                // The address text is only set together with curDetal (event flag 3 or edit mode),
                // so passing this check means curDetal exists for the coordinates below.
                if (TextUtils.isEmpty(tv_select_address.getText().toString())) {
                    ToastUtils.show("请选择地址");
                    return;
                }
                // Saved as "city-district", the format initViews splits in edit mode.
                zhiWei.setCity(curCity.getName() + "-" + curDistrict.getName());
                zhiWei.setLat(curDetal.getLat());
                zhiWei.setLon(curDetal.getLng());
                if (TextUtils.isEmpty(EditTextUtils.getText(et_address_detail))) {
                    ToastUtils.show("请输入地址详情");
                    return;
                }
                // Joined as "address-detail", the format setView splits at the first dash.
                zhiWei.setAddress(tv_select_address.getText().toString() + "-" + EditTextUtils.getText(et_address_detail));
                // Nothing is sent until the user confirms; the outcome comes back through onResult
                // flag 1.
                new XPopup.Builder(getContext()).asConfirm("发布", "确认发布。", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.release(zhiWei);
                    }
                }, null, false).show();
                break;
            case R.id.tv_select_gw://岗位类型
                // Without the job-type list the tap does nothing.
                if (zwlxList != null) {
                    if (opv_zwlx == null) {
                        opv_zwlx = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Two-level choice: options1 indexes zwlxList and options2 indexes
                                // the second-level list the presenter derives from it, so 1 and 0
                                // pick the first sub-type of the second type. The label joins both
                                // names with a dash.
                                first_id = zwlxList.get(options1).getId();
                                second_id = mPresenter.getSecondZwlx(zwlxList).get(options1).get(options2).getId();
                                tv_select_gw.setText(zwlxList.get(options1).getPickerViewText() + "-" + mPresenter.getSecondZwlx(zwlxList).get(options1).get(options2).getPickerViewText());
                                tv_select_gw.setSelected(true);
                            }
                        }).build();
                        // The first- and second-level options are set only when the picker is
                        // first built.
                        opv_zwlx.setPicker(zwlxList, mPresenter.getSecondZwlx(zwlxList));
                    }
                    opv_zwlx.show();
                }
                break;
            case R.id.tv_select_qz_or_jz://全职or兼职
                if (opv_gwxz == null) {
                    opv_gwxz = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The chosen label text itself is what release reads back and maps to
                            // a status number.
                            tv_select_qz_or_jz.setText(mPresenter.getGWXZ().get(options1).getPickerViewText());
                            tv_select_qz_or_jz.setSelected(true);
                        }
                    }).build();
                    opv_gwxz.setPicker(mPresenter.getGWXZ());
                }
                opv_gwxz.show();
                break;
            case R.id.tv_select_xl:// 学历
                if (opv_xl == null) {
                    opv_xl = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The option's text is shown here and is what release saves as the
                            // education requirement.
                            tv_select_xl.setText(mPresenter.getXueLi().get(options1).getPickerViewText());
                            tv_select_xl.setSelected(true);

                        }
                    }).build();
                    opv_xl.setPicker(mPresenter.getXueLi());
                }
                opv_xl.show();
                break;
            case R.id.tv_select_nx:// 工作年限
                if (opv_wy == null) {
                    opv_wy = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The option's text is what release saves as the required working
                            // years.
                            tv_select_nx.setText(mPresenter.getWorkYears().get(options1).getPickerViewText());
                            tv_select_nx.setSelected(true);
                        }
                    }).build();
                    opv_wy.setPicker(mPresenter.getWorkYears());
                }
                opv_wy.show();
                break;
            case R.id.tv_select_dw://结算单位
                if (opv_jsdw == null) {
                    opv_jsdw = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The option's text is what release saves as the settlement unit.
                            tv_select_dw.setText(mPresenter.getJSDW().get(options1).getPickerViewText());
                            tv_select_dw.setSelected(true);

                        }
                    }).build();
                    opv_jsdw.setPicker(mPresenter.getJSDW());
                }
                opv_jsdw.show();
                break;
            case R.id.tv_select_address:
                // Sends the current city and district to the address screen; the chosen location
                // arrives here through SelectAddress events, not as an activity result.
                Intent intent = new Intent(mActivity, SelectAddressDetailActivity.class);
                intent.putExtra("curCity", curCity);
                intent.putExtra("curDistrict", curDistrict);
                startActivity(intent);
                break;

        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_input_zw_name, R.id.et_input_zp_number, R.id.et_select_xz, R.id.et_input_wc,
                R.id.et_input_lx_name, R.id.et_input_lx_p, R.id.et_address_detail
        };

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhao_pin;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }
}
