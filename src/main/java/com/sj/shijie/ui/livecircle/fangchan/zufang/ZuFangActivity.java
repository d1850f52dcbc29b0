/*
 * Android screen for creating or editing a rental listing held in a single FangChan object. If the
 * "fangchan" intent extra is present, its values are loaded into the form. Otherwise a fresh
 * record starts from the device's current city and district. Picker dialogs and EventBus events
 * fill TextViews and a few int fields, and the presenter uploads chosen photos and returns their
 * URLs through onResult(int, Object). The release button checks the fields in order, copying each
 * into fangChan, and only calls the presenter's release after the user confirms.
 */
package com.sj.shijie.ui.livecircle.fangchan.zufang;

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
import com.library.common.YLog;
import com.library.common.utils.EditTextUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.FangChan;
import com.sj.shijie.bean.ImgAdapter;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.maplive.selectaddressdetail.SelectAddressDetailActivity;
import com.sj.shijie.util.ImgUtils;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MVP view for the presenter and also as the photo picker's callback, so onResult is
 * overloaded: the (int, Object) form receives presenter results and the List<LocalMedia> form
 * receives picked files.
 */
public class ZuFangActivity extends MVPBaseActivity<ZuFangContract.View, ZuFangPresenter> implements ZuFangContract.View, OnResultCallbackListener<LocalMedia> {


    /**
     * Each picker is built on the first tap of its field and reused after that, so its listener
     * and option lists are set up only once per activity.
     */
    private OptionsPickerView opv_lc;
    private OptionsPickerView opv_fylx;
    private OptionsPickerView opv_cx;
    private OptionsPickerView opv_hx;
    private OptionsPickerView opv_zx;
    private OptionsPickerView opv_dt;
    private OptionsPickerView opv_sex;
    private OptionsPickerView opv_yj;

    @BindView(R.id.et_input_zw_name)
    EditText et_input_zw_name;
    @BindView(R.id.tv_select_fylx)
    TextView tv_select_fylx;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.tv_select_fwhx)
    TextView tv_select_fwhx;
    @BindView(R.id.tv_select_fwlc)
    TextView tv_select_fwlc;
    @BindView(R.id.tv_select_fwcx)
    TextView tv_select_fwcx;
    @BindView(R.id.tv_select_zxcd)
    TextView tv_select_zxcd;
    @BindView(R.id.tv_select_dt)
    TextView tv_select_dt;
    @BindView(R.id.tv_select_yj)
    TextView tv_select_yj;
    @BindView(R.id.et_input_mj)
    EditText et_input_mj;
    @BindView(R.id.et_input_price)
    EditText et_input_price;
    @BindView(R.id.et_input_des)
    EditText et_input_des;
    @BindView(R.id.et_input_lx_name)
    EditText et_input_lx_name;
    @BindView(R.id.et_input_lx_p)
    EditText et_input_lx_p;
    @BindView(R.id.recycler_view_fw)
    RecyclerView recycler_view_fw;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.tv_select_xb)
    TextView tv_select_xb;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;

    /**
     * One-based floor number and total floor count. They come from picker indexes plus one, or
     * from the record being edited, and are copied into fangChan on release.
     */
    private int louCeng;
    private int countLouCeng;
    /**
     * Holds the picker index plus one, so the first entry of the presenter's getFylx list is
     * stored as 1.
     */
    private int fylx;//房源类型
    private ImgAdapter imgAdapter;
    private FangChan fangChan;
    private CityEntity curCity;//当前城市
    private CityEntity curDistrict;//当前区域
    /**
     * Set only by a flag 3 address event. While it is null, release keeps the lat/lon already in
     * fangChan.
     */
    private CityEntity curDetal;//当前详细地址

    /**
     * Hides the progress dialog before checking the type, so the dialog shown in onResult(List) is
     * closed for every result type, including ones the switch ignores.
     */
    @Override
    public void onResult(int type, Object obj) {
        hideDialog();
        //0: 图片上传完成, 1: 发布成功
        switch (type) {
            case 0:
                // Unchecked cast: for type 0 the presenter must pass a List<String> of uploaded
                // image URLs, which are appended after any images already in the adapter.
                imgAdapter.addList((List<String>) obj);
                break;
            case 1:
                ToastUtils.show("发布成功");
                finish();
                break;
        }
    }
    /**
     * Opens the photo picker with a limit of 9 and passes this activity as the listener, so the
     * picked files arrive in onResult(List<LocalMedia>).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddUpImg(EventItemManager.AddUpImg itemManager) {
        ImgUtils.takePhoto(mActivity, 9, this);
    }

    /**
     * The address screen reports its choices here rather than through an activity result: flag 2
     * carries the city, 0 the district and 3 the detailed place. Any other flag is ignored. Only
     * flag 3 changes the visible address text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress itemManager) {
        switch (itemManager.flag) {
            case 2:
                curCity = itemManager.cityEntity;
                break;
            case 0:
                curDistrict = itemManager.cityEntity;
                break;
            case 3:
                curDetal = itemManager.cityEntity;
                tv_select_address.setText(curDetal.getName());
                tv_select_address.setSelected(true);
                break;
        }
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // getParcelableExtra returns null when the extra is missing, which sends the code
            // below down the new-listing path.
            fangChan = getIntent().getParcelableExtra("fangchan");
        }
        setTitle("租房发布", false, false);
        if (fangChan == null) {
            // For a new listing, the city id is looked up by name through the presenter, and the
            // district takes the coordinates of the current location. MyLocation must already hold
            // a location here.
            fangChan = new FangChan();
            //设置地址(默认当前)
            curCity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
            curDistrict = new CityEntity(MyLocation.getInstance().getLocation().getDistrict(), MyLocation.getInstance().getLocation().getLatitude(), MyLocation.getInstance().getLocation().getLongitude());
        } else {
            // An edited record stores its city as "city-district", the same format release writes,
            // so "A-B" gives city A and district B. It needs a '-' followed by text, or sf_c[1]
            // throws.
            String[] sf_c = fangChan.getCity().split("-");
            curCity = new CityEntity(sf_c[0], mPresenter.getCityIdByName(sf_c[0]));
            // The district takes the record's saved coordinates, which release keeps when no new
            // detailed address is picked.
            curDistrict = new CityEntity(sf_c[1], fangChan.getLat(), fangChan.getLon());
            // Called only after fangChan is replaced by the extra, because setView reads every
            // field from it.
            setView();
        }
        // The adapter is created after setView, so existing images are added below from the
        // record's stored paths.
        recycler_view_fw.setAdapter(imgAdapter = new ImgAdapter(mActivity));
        if (!TextUtils.isEmpty(fangChan.getPic_paths())) {
            // Stored paths are comma-separated, e.g. "u1,u2" becomes two adapter items.
            String[] urls = fangChan.getPic_paths().split(",");
            List<String> list = new ArrayList<>();
            for (String url : urls) {
                list.add(url);
            }
            imgAdapter.addList(list);
        }

    }

    @Override
    public boolean getRegisterEventBus() {
        // Returning true makes the base class register this activity, which the @Subscribe
        // handlers need in order to receive events.
        return true;
    }

    /**
     * Copies an existing FangChan into the views. The address must hold at least one "-" or
     * addss[1] throws. The detail keeps any further dashes, so "X-Y-Z" shows X and Y-Z.
     */
    private void setView() {
        et_input_zw_name.setText(fangChan.getEstate_name());
        String[] addss = fangChan.getAddress().split("-", 2);
        tv_select_address.setText(addss[0]);
        tv_select_address.setSelected(true);
        et_address_detail.setText(addss[1]);
        fylx = fangChan.getEstate_type();
        tv_select_fylx.setText(fangChan.getEstate_typeString());
        tv_select_fylx.setSelected(true);
        tv_select_fwhx.setText(fangChan.getHouse_type());
        tv_select_fwhx.setSelected(true);
        louCeng = fangChan.getFloor();
        countLouCeng = fangChan.getTotal_floor();
        tv_select_fwlc.setText(louCeng + "层共" + countLouCeng + "层");
        tv_select_fwlc.setSelected(true);
        tv_select_fwcx.setText(fangChan.getToward());
        tv_select_fwcx.setSelected(true);
        tv_select_zxcd.setText(fangChan.getFitment());
        tv_select_zxcd.setSelected(true);
        tv_select_dt.setText(fangChan.getHas_elevator() == 1 ? "有" : "无");
        tv_select_dt.setSelected(true);
        et_input_mj.setText(fangChan.getAcreage());
        et_input_price.setText(fangChan.getRent());
        tv_select_yj.setText(fangChan.getRent_deposit());
        tv_select_yj.setSelected(true);
        et_input_des.setText(fangChan.getDescription());
        et_input_lx_name.setText(fangChan.getLinkman());
        tv_select_xb.setText(fangChan.getGender() == 1 ? "男" : "女");
        tv_select_xb.setSelected(true);
        et_input_lx_p.setText(fangChan.getTel());
    }

    @OnClick({R.id.tv_select_xb, R.id.tv_select_fylx, R.id.tv_select_fwhx, R.id.tv_select_fwlc, R.id.tv_select_fwcx, R.id.tv_select_zxcd, R.id.tv_select_dt, R.id.tv_release,
            R.id.tv_select_yj, R.id.tv_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_address:
                // The current city and district are passed as extras. The chosen place comes back
                // as SelectAddress events, not as an activity result.
                Intent intent = new Intent(mActivity, SelectAddressDetailActivity.class);
                intent.putExtra("curCity", curCity);
                intent.putExtra("curDistrict", curDistrict);
                startActivity(intent);
                break;
            case R.id.tv_select_fylx:
                if (opv_fylx == null) {
                    opv_fylx = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Converts the zero-based index to the stored type, e.g. the first row
                            // becomes 1.
                            fylx = options1 + 1;
                            tv_select_fylx.setText(mPresenter.getFylx().get(options1).getPickerViewText());
                            tv_select_fylx.setSelected(true);
                        }
                    }).build();
                    opv_fylx.setPicker(mPresenter.getFylx());
                }
                opv_fylx.show();
                break;
            case R.id.tv_select_fwhx:
                if (opv_hx == null) {
                    opv_hx = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // All three columns share the same list, so the indexes 2, 1, 1
                            // produce the text of items 2, 1 and 1 joined with 室, 厅 and 卫.
                            tv_select_fwhx.setText(mPresenter.getShiTingWei().get(options1).getPickerViewText() + "室"
                                    + mPresenter.getShiTingWei().get(options2).getPickerViewText() + "厅"
                                    + mPresenter.getShiTingWei().get(options3).getPickerViewText() + "卫");
                            tv_select_fwhx.setSelected(true);
                        }
                    }).setLabels("室", "厅", "卫").build();
                    opv_hx.setNPicker(mPresenter.getShiTingWei(), mPresenter.getShiTingWei(), mPresenter.getShiTingWei());
                }
                opv_hx.show();
                break;
            case R.id.tv_select_fwlc:
                if (opv_lc == null) {
                    opv_lc = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The two columns are independent lists, so the indexes 4 and 10 store
                            // floor 5 of 11 total. The label is built from the list texts, not
                            // from these ints.
                            louCeng = options1 + 1;
                            countLouCeng = options2 + 1;
                            tv_select_fwlc.setText(mPresenter.getLouCeng().get(options1).getPickerViewText() + mPresenter.getCountLouCeng().get(options2).getPickerViewText());
                            tv_select_fwlc.setSelected(true);
                        }
                    }).build();
                    opv_lc.setNPicker(mPresenter.getLouCeng(), mPresenter.getCountLouCeng(), null);
                }
                opv_lc.show();
                break;
            case R.id.tv_select_fwcx:
                if (opv_cx == null) {
                    opv_cx = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tv_select_fwcx.setText(mPresenter.getChaoXiang().get(options1).getPickerViewText());
                            tv_select_fwcx.setSelected(true);
                        }
                    }).build();
                    opv_cx.setPicker(mPresenter.getChaoXiang());
                }
                opv_cx.show();
                break;
            case R.id.tv_select_zxcd:
                if (opv_zx == null) {
                    opv_zx = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tv_select_zxcd.setText(mPresenter.getZXCD().get(options1).getPickerViewText());
                            tv_select_zxcd.setSelected(true);
                        }
                    }).build();
                    opv_zx.setPicker(mPresenter.getZXCD());
                }
                opv_zx.show();
                break;
            case R.id.tv_select_dt:
                if (opv_dt == null) {
                    opv_dt = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tv_select_dt.setText(mPresenter.getHaveDianTi().get(options1).getPickerViewText());
                            tv_select_dt.setSelected(true);
                        }
                    }).build();
                    opv_dt.setPicker(mPresenter.getHaveDianTi());
                }
                opv_dt.show();
                break;
            case R.id.tv_select_xb:
                if (opv_sex == null) {
                    opv_sex = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tv_select_xb.setText(mPresenter.getSex().get(options1).getPickerViewText());
                            tv_select_xb.setSelected(true);
                        }
                    }).build();
                    opv_sex.setPicker(mPresenter.getSex());
                }
                opv_sex.show();
                break;
            case R.id.tv_select_yj:
                if (opv_yj == null) {
                    opv_yj = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Linked picker: getFu() holds one sub-list per deposit option, so
                            // options2 indexes into the sub-list chosen by options1.
                            tv_select_yj.setText(mPresenter.getYa().get(options1).getPickerViewText() + mPresenter.getFu().get(options1).get(options2).getPickerViewText());
                            tv_select_yj.setSelected(true);
                        }
                    }).build();
                    // Two-argument setPicker makes the second column follow the first, unlike the
                    // independent columns given to setNPicker.
                    opv_yj.setPicker(mPresenter.getYa(), mPresenter.getFu());
                }
                opv_yj.show();
                break;
            // Fields are checked top to bottom, and the first empty one shows a toast and returns.
            // Every field that passed has already been written into fangChan, so a failed attempt
            // still leaves those values in the object for the next try.
            case R.id.tv_release:
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_zw_name))) {
                    ToastUtils.show("请填写标题");
                    return;
                }
                fangChan.setEstate_name(EditTextUtils.getText(et_input_zw_name));
                if (TextUtils.isEmpty(tv_select_address.getText().toString())) {
                    ToastUtils.show("请选择地址");
                    return;
                }
                // Written as "city-district", the format initViews splits when editing.
                fangChan.setCity(curCity.getName() + "-" + curDistrict.getName());
                //编辑时未重新选择地址则保留原坐标
                if (curDetal != null) {
                    fangChan.setLat(curDetal.getLat());
                    fangChan.setLon(curDetal.getLng());
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(et_address_detail))) {
                    ToastUtils.show("请输入地址详情");
                    return;
                }
                // Stored as "place-detail". setView splits it with limit 2, so dashes typed in the
                // detail survive a round trip.
                fangChan.setAddress(tv_select_address.getText().toString() + "-" + EditTextUtils.getText(et_address_detail));
                if (TextUtils.isEmpty(tv_select_fylx.getText().toString())) {
                    ToastUtils.show("请选择房源类型");
                    return;
                }
                fangChan.setEstate_type(fylx);
                if (TextUtils.isEmpty(tv_select_fwhx.getText().toString())) {
                    ToastUtils.show("请选择房屋户型");
                    return;
                }
                fangChan.setHouse_type(tv_select_fwhx.getText().toString());
                if (TextUtils.isEmpty(tv_select_fwlc.getText().toString())) {
                    ToastUtils.show("请选择房屋楼层");
                    return;
                }
                fangChan.setFloor(louCeng);
                fangChan.setTotal_floor(countLouCeng);
                if (TextUtils.isEmpty(tv_select_fwcx.getText().toString())) {
                    ToastUtils.show("请选择房屋朝向");
                    return;
                }
                fangChan.setToward(tv_select_fwcx.getText().toString());
                if (TextUtils.isEmpty(tv_select_zxcd.getText().toString())) {
                    ToastUtils.show("请选择装修程度");
                    return;
                }
                fangChan.setFitment(tv_select_zxcd.getText().toString());
                if (TextUtils.isEmpty(tv_select_dt.getText().toString())) {
                    ToastUtils.show("请选择有无电梯");
                    return;
                }
                // Only the exact text 有 stores 1, and anything else stores 0. setView maps 1 back
                // to 有 and every other value to 无.
                fangChan.setHas_elevator(TextUtils.equals("有", tv_select_dt.getText().toString()) ? 1 : 0);
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_mj))) {
                    ToastUtils.show("请输入房屋面积");
                    return;
                }
                fangChan.setAcreage(EditTextUtils.getText(et_input_mj));
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_price))) {
                    ToastUtils.show("请输入租金");
                    return;
                }
                fangChan.setRent(EditTextUtils.getText(et_input_price));
                if (TextUtils.isEmpty(tv_select_yj.getText().toString())) {
                    ToastUtils.show("请选择押金方式");
                    return;
                }
                fangChan.setRent_deposit(tv_select_yj.getText().toString());
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_des))) {
                    ToastUtils.show("请输入房屋描述");
                    return;
                }
                fangChan.setDescription(EditTextUtils.getText(et_input_des));

                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_lx_name))) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                fangChan.setLinkman(EditTextUtils.getText(et_input_lx_name));
                if (TextUtils.isEmpty(tv_select_xb.getText().toString())) {
                    ToastUtils.show("请选择性别");
                    return;
                }
                // Only the exact text 男 stores 1, and anything else stores 2. setView shows 男 for
                // 1 and 女 for any other value.
                fangChan.setGender(TextUtils.equals("男", tv_select_xb.getText().toString()) ? 1 : 2);
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_lx_p))) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                fangChan.setTel(EditTextUtils.getText(et_input_lx_p));
                // The adapter's URLs come back as one string, and an empty string means no image
                // has been uploaded yet.
                if (TextUtils.isEmpty(imgAdapter.getImgUrls())) {
                    ToastUtils.show("请上传房子图片");
                    return;
                }
                fangChan.setPic_paths(imgAdapter.getImgUrls());
                // The record is sent only when the user presses confirm. Cancelling leaves
                // fangChan filled, and a later release validates it again.
                new XPopup.Builder(getContext()).asConfirm("发布", "确认发布。", "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mPresenter.release(fangChan);
                            }
                        }, null, false)
                        .show();
                break;

        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first file is read, for logging, so the picker must return at least one item.
        // All files are uploaded.
        final LocalMedia media = result.get(0);
        YLog.e("************Path=" + media.getPath() + "*************CompressPath=" + media.getCompressPath());
        // The dialog shown here is hidden by onResult(int, Object) when the presenter reports
        // back.
        showDialog();
        mPresenter.upLoadFileList(result);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_input_zw_name,R.id.et_address_detail,R.id.et_input_nl,R.id.et_input_mj,R.id.et_input_price,R.id.et_input_lx_p};
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zu_fang;
    }

    @Override
    public void onCancel() {
    }

}
