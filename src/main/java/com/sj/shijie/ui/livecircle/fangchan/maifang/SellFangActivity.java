/*
 * Activity form for creating or editing a second-hand house listing held in one FangChan object,
 * which is prefilled from the "fangchan" intent extra when present. Tapping a field opens a picker
 * dialog that is built on first use and reused. The picker writes the field's label and, for type
 * and floor, numeric fields. The address screen reports city, district and detail through EventBus
 * SelectAddress events. Media picked through ImgUtils goes to the presenter for upload, and
 * strings returned with code 0 are appended to the image list. Release validates the fields in
 * screen order, copies them into fangChan and, after confirmation, asks the presenter to publish;
 * code 1 then closes the screen.
 */
package com.sj.shijie.ui.livecircle.fangchan.maifang;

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
 * Acts as the presenter's view, receiving results through onResult(int, Object), and as the media
 * picker's callback through onResult(List<LocalMedia>).
 */
public class SellFangActivity extends MVPBaseActivity<SellFangContract.View, SellFangPresenter>
        implements SellFangContract.View, OnResultCallbackListener<LocalMedia> {
    /**
     * Its text is the first half of the saved address, and release treats empty text as no address
     * chosen.
     */
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.et_input_zw_name)
    EditText et_input_zw_name;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.tv_select_fylx)
    TextView tv_select_fylx;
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
    @BindView(R.id.et_input_mj)
    EditText et_input_mj;
    @BindView(R.id.et_input_nl)
    EditText et_input_nl;
    @BindView(R.id.et_input_price)
    EditText et_input_price;
    @BindView(R.id.et_input_des)
    EditText et_input_des;
    @BindView(R.id.et_input_lx_name)
    EditText et_input_lx_name;
    @BindView(R.id.tv_select_xb)
    TextView tv_select_xb;
    @BindView(R.id.et_input_lx_p)
    EditText et_input_lx_p;
    @BindView(R.id.recycler_view_fw)
    RecyclerView recycler_view_fw;

    @BindView(R.id.tv_release)
    TextView tv_release;

    /**
     * Picker dialogs, null until their field is first tapped; the same instance is shown again on
     * later taps, so it keeps its last scroll position.
     */
    private OptionsPickerView opv_fylx;
    private OptionsPickerView opv_hx;
    private OptionsPickerView opv_lc;
    private OptionsPickerView opv_cx;
    private OptionsPickerView opv_zx;
    private OptionsPickerView opv_dt;
    private OptionsPickerView opv_sex;

    private ImgAdapter imgAdapter;

    /**
     * Sent to the address screen as "curCity" and written back by SelectAddress events; release
     * joins city and district names into the listing's city string.
     */
    private CityEntity curCity;
    private CityEntity curDistrict;
    /**
     * Set only by a SelectAddress event with flag 3; while null, release keeps the listing's
     * existing lat/lon.
     */
    private CityEntity curDetal;


    /**
     * 1-based house-type code: picker index 0 is stored as 1. Prefill copies it from the listing,
     * so an unchanged edit keeps its type.
     */
    private int fylx;
    /**
     * Floor and total floors, also 1-based picker indexes. For example, picking the third and
     * eighteenth rows gives 3 and 18.
     */
    private int louCeng;
    private int countLouCeng;

    /**
     * The one listing object for this screen: prefilled from the intent or newly created, mutated
     * field by field on release, and passed to the presenter as is.
     */
    private FangChan fangChan;

    /**
     * Cancelling the media picker leaves the image list and form unchanged.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Hides the progress dialog before branching, so every result code closes the dialog opened in
     * onResult(List<LocalMedia>). Codes other than 0 and 1 only hide it.
     */
    @Override
    public void onResult(int i, Object data) {
        hideDialog();
        switch (i) {
            case 0:
                // Code 0 must carry a List<String>; the unchecked cast fails at runtime if it does
                // not.
                List<String> datas = (List<String>) data;

                imgAdapter.addList(datas);
                break;
            case 1:
                ToastUtils.show("发布成功");
                finish();
                break;
        }
    }

    /**
     * Opens the media picker with 9 and this activity as the result callback, so the chosen items
     * arrive in onResult(List<LocalMedia>).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddUpImg(EventItemManager.AddUpImg msg) {
        ImgUtils.takePhoto(mActivity, 9, this);
    }

    /**
     * The address screen posts one event per level. Only flag 3 changes the visible label; flags 0
     * and 2 just replace the stored district or city, and any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress msg) {
        switch (msg.flag) {
            case 0:
                curDistrict = msg.cityEntity;
                break;
            case 2:
                curCity = msg.cityEntity;
                break;
            case 3:
                curDetal = msg.cityEntity;
                // Setting the label text is what lets release pass its address check.
                tv_select_address.setText(curDetal.getName());
                tv_select_address.setSelected(true);
                break;
        }
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_fang;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_input_zw_name, R.id.et_address_detail, R.id.et_input_nl, R.id.et_input_mj, R.id.et_input_price, R.id.et_input_lx_p};
    }

    /**
     * Reads the listing to edit first, because the branch below depends on whether one was passed.
     */
    @Override
    public void initViews() {
        if (getIntent()!=null){
            fangChan = getIntent().getParcelableExtra("fangchan");
        }

        setTitle("二手房发布", false, false);

        // A new listing starts from the device's current city and district. The district also
        // takes the current latitude and longitude.
        if (fangChan==null) {
            fangChan = new FangChan();
            curCity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
            curDistrict = new CityEntity(MyLocation.getInstance().getLocation().getDistrict(), MyLocation.getInstance().getLocation().getLatitude(), MyLocation.getInstance().getLocation().getLongitude());
        }else {
            // Expects the "city-district" form that release writes. For example, "A-B" gives city
            // "A" with its id from the presenter and district "B" with the listing's coordinates.
            String[] split = fangChan.getCity().split("-");
            curCity = new CityEntity(split[0], mPresenter.getCityIdByName(split[0]));
            curDistrict = new CityEntity(split[1], fangChan.getLat(), fangChan.getLon());

            setView();
        }

        // Built after setView, which does not touch the image list; the saved pictures are added
        // below.
        imgAdapter = new ImgAdapter(mActivity);
        recycler_view_fw.setAdapter(imgAdapter);


        // Saved pictures are one comma-joined string. For example, "x.jpg,y.jpg" becomes two
        // entries; an empty string adds none.
        if (!TextUtils.isEmpty(fangChan.getPic_paths())){
            String[] split = fangChan.getPic_paths().split(",");
            List<String> strings=new ArrayList<>();
            for (String s : split) {
                strings.add(s);
            }
            imgAdapter.addList(strings);
        }

    }

    /**
     * Copies every saved field back onto the form, mirroring the encodings release uses.
     * setSelected(true) puts each picker label in the same selected state a real pick would.
     */
    private void setView() {
        et_input_zw_name.setText(fangChan.getEstate_name());
        // Limit 2 splits only at the first hyphen, matching release's "label-detail" join. For
        // example, "X-Y-Z" gives label "X" and detail "Y-Z", so hyphens in the detail survive.
        String[] split = fangChan.getAddress().split("-", 2);
        tv_select_address.setText(split[0]);
        tv_select_address.setSelected(true);
        et_address_detail.setText(split[1]);

        // Restores the numeric fields along with their labels, so re-releasing without reopening a
        // picker keeps the saved values.
        fylx = fangChan.getEstate_type();
        tv_select_fylx.setText(fangChan.getEstate_typeString());
        tv_select_fylx.setSelected(true);
        tv_select_fwhx.setText(fangChan.getHouse_type());
        tv_select_fwhx.setSelected(true);
        louCeng = fangChan.getFloor();
        countLouCeng = fangChan.getTotal_floor();
        // Rebuilds the floor label from the two numbers. For example, 3 and 18 give "3层共18层".
        tv_select_fwlc.setText(louCeng + "层共" + countLouCeng + "层");
        tv_select_fwlc.setSelected(true);
        tv_select_fwcx.setText(fangChan.getToward());
        tv_select_fwcx.setSelected(true);
        tv_select_zxcd.setText(fangChan.getFitment());
        tv_select_zxcd.setSelected(true);
        // 1 shows "有" and any other value "无"; release turns "有" back into 1.
        tv_select_dt.setText(fangChan.getHas_elevator() == 1 ? "有" : "无");
        tv_select_dt.setSelected(true);
        et_input_mj.setText(fangChan.getAcreage());
        et_input_nl.setText(fangChan.getHouse_age());
        et_input_price.setText(fangChan.getAllmoney());
        et_input_des.setText(fangChan.getDescription());
        et_input_lx_name.setText(fangChan.getLinkman());
        // 1 shows "男" and anything else "女"; release writes 1 or 2 back from this text.
        tv_select_xb.setText(fangChan.getGender() == 1 ? "男" : "女");
        tv_select_xb.setSelected(true);
        et_input_lx_p.setText(fangChan.getTel());
    }

    @OnClick({R.id.tv_select_fylx, R.id.tv_select_fwhx, R.id.tv_select_fwlc, R.id.tv_select_fwcx, R.id.tv_select_zxcd, R.id.tv_select_dt, R.id.tv_select_xb, R.id.tv_release, R.id.tv_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends the current city and district to the address screen; the choice comes back
            // through SelectAddress events, not an activity result.
            case R.id.tv_select_address:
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
                            // Stores the 1-based index; the label comes from the same presenter
                            // list at that index.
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


                            // All three columns use the same presenter list, so the label reads
                            // the row text of each column in turn. For example, rows "2", "1", "1"
                            // give "2室1厅1卫".
                            tv_select_fwhx.setText(mPresenter.getShiTingWei().get(options1).getPickerViewText() + "室" + mPresenter.getShiTingWei().get(options2).getPickerViewText() + "厅" + mPresenter.getShiTingWei().get(options3).getPickerViewText() + "卫");
                            tv_select_fwhx.setSelected(true);
                        }
                    }).setLabels("室", "厅", "卫")
                            .build();
                    opv_hx.setNPicker(mPresenter.getShiTingWei(), mPresenter.getShiTingWei(), mPresenter.getShiTingWei());
                }
                opv_hx.show();
                break;
            case R.id.tv_select_fwlc:
                if (opv_lc == null) {

                    opv_lc = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            // Both numbers are 1-based indexes into their own column. The label
                            // joins the two row texts with nothing added between them.
                            louCeng = options1 + 1;
                            countLouCeng = options2 + 1;

                            tv_select_fwlc.setText(mPresenter.getLouCeng().get(options1).getPickerViewText() + mPresenter.getCountLouCeng().get(options2).getPickerViewText());
                            tv_select_fwlc.setSelected(true);
                        }
                    }).build()
                    ;
                    // Only two columns are used, so the third list is null.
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
                    }).build()
                    ;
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

                            // The elevator label must read "有" for release to store 1; any other
                            // text stores 0.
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

                            // Release compares this label with "男" to pick gender code 1 or 2.
                            tv_select_xb.setText(mPresenter.getSex().get(options1).getPickerViewText());
                            tv_select_xb.setSelected(true);
                        }
                    }).build()
                    ;
                    opv_sex.setPicker(mPresenter.getSex());
                }
                opv_sex.show();
                break;
            // Fields are checked in screen order, and the first empty one shows its toast and
            // returns. Values copied before that point stay on fangChan, so a later attempt
            // overwrites them.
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
                // Written as "city-district" so initViews can split it back when the listing is
                // edited.
                fangChan.setCity(curCity.getName() + "-" + curDistrict.getName());
                // Coordinates change only when a detail address was picked this session; otherwise
                // the edited listing's or new object's values remain.
                if (curDetal != null) {
                    fangChan.setLat(curDetal.getLat());
                    fangChan.setLon(curDetal.getLng());
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(et_address_detail))) {
                    ToastUtils.show("请输入地址详情");
                    return;
                }
                // Joined with "-" so setView can split it back. The label part comes from the
                // address screen, the detail from the text box.
                fangChan.setAddress(tv_select_address.getText().toString() + "-" + EditTextUtils.getText(et_address_detail));
                if (TextUtils.isEmpty(tv_select_fylx.getText().toString())) {
                    ToastUtils.show("请选择房源类型");
                    return;
                }
                // Uses fylx rather than the label text; the label check only confirms a type was
                // chosen.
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
                // Floor numbers come from the picker or prefill; the label check only confirms one
                // of them set them.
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
                // Stores 1 only for the exact text "有", otherwise 0.
                fangChan.setHas_elevator(tv_select_dt.getText().toString().equals("有") ? 1 : 0);
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_mj))) {
                    ToastUtils.show("请输入房屋面积");
                    return;
                }
                fangChan.setAcreage(EditTextUtils.getText(et_input_mj));
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_nl))) {
                    ToastUtils.show("请输入已使用房龄");
                    return;
                }
                fangChan.setHouse_age(EditTextUtils.getText(et_input_nl));
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_price))) {
                    ToastUtils.show("请输入总价");
                    return;
                }
                fangChan.setAllmoney(EditTextUtils.getText(et_input_price));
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
                // Stores 1 only for the exact text "男", otherwise 2.
                fangChan.setGender(tv_select_xb.getText().toString().equals("男") ? 1 : 2);
                if (TextUtils.isEmpty(EditTextUtils.getText(et_input_lx_p))) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                fangChan.setTel(EditTextUtils.getText(et_input_lx_p));
                // getImgUrls gives the image list as one string; an empty string means no picture
                // was added, and release stops here.
                if (TextUtils.isEmpty(imgAdapter.getImgUrls())) {
                    ToastUtils.show("请上传房子图片");
                    return;
                }
                fangChan.setPic_paths(imgAdapter.getImgUrls());
                // Publishing happens only on confirm; cancelling leaves the filled fangChan in
                // place for another try. The presenter reports success through onResult with code
                // 1.
                new XPopup.Builder(getContext())
                        .asConfirm("发布", "确认发布。", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                mPresenter.release(fangChan);
                            }
                        }, null, false)
                        .show();
                break;
        }
    }

    /**
     * The media picker's result. The first item is read only for the log line, and the whole list
     * goes to the presenter.
     */
    @Override
    public void onResult(List<LocalMedia> result) {
        LocalMedia localMedia = result.get(0);
        YLog.e("************Path=" + localMedia.getPath() + "*************CompressPath=" + localMedia.getCompressPath());
        // The dialog shown here is closed by hideDialog in onResult(int, Object) when the
        // presenter answers.
        showDialog();
        mPresenter.upLoadFileList(result);
    }

}
