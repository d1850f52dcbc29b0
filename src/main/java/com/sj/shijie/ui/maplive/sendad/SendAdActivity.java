/*
 * Form for publishing an ad with red packets. On start it takes city, district and center point
 * from the stored location and requests distance options, per-packet amounts and packet counts;
 * each list arrives in onResult with its first entry preselected. Picked media is uploaded and the
 * returned URLs join the image list. Confirm validates the form. Balance payment sends the pay
 * password to verify, and code 6 calls release; WeChat pay calls release directly. The created
 * order (code 4) requests payment data (code 5), which finishes at once for balance or starts
 * WeChat pay, whose success event closes the screen.
 */
package com.sj.shijie.ui.maplive.sendad;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.common.YLog;
import com.library.common.utils.EditTextUtils;
import com.library.common.utils.NumUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.ImgAdapter;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.PayParam;
import com.sj.shijie.bean.SubmitOrderInfo;
import com.sj.shijie.bean.User;
import com.sj.shijie.help.WXHelp;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.dialog.ConfirmListener;
import com.sj.shijie.ui.dialog.InputPayPwdUtil;
import com.sj.shijie.ui.dialog.SingleSelectDialog;
import com.sj.shijie.ui.maplive.selectaddressdetail.SelectAddressDetailActivity;
import com.sj.shijie.ui.personal.setpaypwd.SetPayPWDActivity;
import com.sj.shijie.util.ImgUtils;
import com.zaaach.citypicker.city.CityEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendAdActivity extends MVPBaseActivity<SendAdContract.View, SendAdPresenter> implements SendAdContract.View,
        OnResultCallbackListener<LocalMedia> {
    @BindView(R.id.rb_file_photo)
    RadioButton rbFilePhoto;
    @BindView(R.id.rb_file_video)
    RadioButton rbFileVideo;
    @BindView(R.id.rg_file_type)
    RadioGroup rgFileType;
    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.select_money)
    TextView selectMoney;
    /**
     * Per-packet amount options; null until the code 1 result, and the amount picker does nothing
     * while null.
     */
    private List<BaseBean> moneys;
    @BindView(R.id.select_count)
    TextView selectCount;
    /**
     * Packet count options; null until the code 2 result, and the count picker does nothing while
     * null.
     */
    private List<BaseBean> rednumber;
    @BindView(R.id.tv_red_money_value)
    TextView tvRedMoneyValue;
    @BindView(R.id.rb_all_country)
    RadioButton rbAllCountry;
    @BindView(R.id.rb_all_city)
    RadioButton rbAllCity;
    @BindView(R.id.rb_distance)
    RadioButton rbDistance;
    @BindView(R.id.rg_distance)
    RadioGroup rgDistance;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.tv_select_center_pointer)
    TextView tvSelectCenterPointer;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_wx_pay)
    TextView tvWxPay;
    @BindView(R.id.tv_balance_pay)
    TextView tvBalancePay;
    @BindView(R.id.tv_confirm_send)
    TextView tvConfirmSend;
    @BindView(R.id.line)
    View line;

    /**
     * Distance options from the code 0 result; each entry's id is what gets submitted.
     */
    private List<BaseBean> distances;
    /**
     * City passed to the address-detail picker; replaced by SelectAddress events with flag 2.
     */
    private CityEntity curCity;
    private int maxImgCount = 3;

    private ImgAdapter imgAdapter;
    /**
     * Both are 0 for photo and 1 for video and always change together. fileType picks the media
     * picker; content_type is submitted and picks the missing-media message.
     */
    private int fileType, content_type;
    /**
     * Chosen per-packet amount and packet count as display strings; calculateMoney multiplies
     * them.
     */
    private String single_money, countRedPackage;
    /**
     * 1 = within a chosen distance, 2 = whole city, 3 = whole country. Only 1 lets the distance
     * picker open.
     */
    private int distanceType = 1;
    private String distance;
    /**
     * Center point of the ad; release submits its longitude, latitude and name.
     */
    private CityEntity curDetal;

    private CityEntity curDistrict;
    /**
     * 0 = none chosen (confirm refuses), 1 = WeChat, 3 = balance.
     */
    private int payType;
    /**
     * Total red packet money sent with the payment request; stays empty until a product succeeds.
     */
    private String countRedPackageValue = "";

    @Override
    public boolean isSetStatusBarWhite() {
        return false;
    }

    /**
     * Opens the photo or video picker according to fileType; this activity is the callback, so
     * picks arrive in onResult(List<LocalMedia>).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddUpImg(EventItemManager.AddUpImg upImg) {
        if (fileType == 0) {
            ImgUtils.takePhoto(mActivity, 9, this);
        } else {
            ImgUtils.takeVideo(mActivity, this);
        }
    }

    /**
     * Ends the same way as a balance payment in code 5: announce success, toast, close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WXPaySuccess(EventItemManager.WXPaySuccess wxPaySuccess) {
        EventBus.getDefault().post(new EventItemManager.SendRedSuccess());
        ToastUtils.show("发布成功");
        finish();
    }

    /**
     * Flag 0 sets the district, 2 the city, 3 the center point; only the center point updates a
     * label. Flag 1 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress selectAddress) {
        switch (selectAddress.flag) {
            case 0:
                curDistrict = selectAddress.cityEntity;
                break;
            case 2:
                curCity = selectAddress.cityEntity;
                break;
            case 3:
                curDetal = selectAddress.cityEntity;
                tvSelectCenterPointer.setText(curDetal.getName());
                break;
        }
    }

    @Override
    public void onResult(int code, Object result) {
        // Hidden first for every code; code 4 shows the dialog again because it starts another
        // request.
        hideDialog();
        switch (code) {
            case 0:
                // Expects a non-empty list; the first option becomes the default distance id and
                // label.
                distances = (List<BaseBean>) result;
                distance = distances.get(0).getId();
                tvSelectArea.setText(distances.get(0).getName());
                break;
            case 1:
                moneys = (List<BaseBean>) result;
                single_money = moneys.get(0).getName();
                selectMoney.setText(single_money + "元/个");
                // Recomputed as each list arrives. Until both amount and count are set, the
                // product fails and is swallowed.
                calculateMoney();
                break;
            case 2:
                rednumber = (List<BaseBean>) result;
                countRedPackage = rednumber.get(0).getName();
                selectCount.setText(countRedPackage + "个");
                calculateMoney();
                break;
            case 3:
                // Uploaded file URLs, appended to those already in the adapter.
                List urls = (List) result;
                imgAdapter.addList(urls);
                break;
            case 4:
                SubmitOrderInfo submitOrderInfo = (SubmitOrderInfo) result;
                showDialog();
                // Sends the order's title and number with the pay type and the total computed by
                // calculateMoney.
                mPresenter.GetWeixinPayApi(submitOrderInfo.getTitle(),
                        submitOrderInfo.getOrder_no(), payType, countRedPackageValue);
                break;
            case 5:
                // With balance the money has already been taken, so no WeChat step follows;
                // otherwise the result carries WeChat pay parameters.
                if (payType == 3) {
                    EventBus.getDefault().post(new EventItemManager.SendRedSuccess());
                    ToastUtils.show("发布成功");
                    finish();
                } else {
                    PayParam payParam = (PayParam) result;
                    WXHelp.getInstance().WXPay(payParam);
                }


                break;
            case 6:
                // Code 6 submits the ad.
                release();
                break;
        }
    }


    @Override
    public void initViews() {
        setTitle("活动投放-发广告", true, false);
        // The city id comes from the presenter's lookup of the located city name.
        curCity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
        // District and center point both start at the located district and its coordinates, so
        // release has a center even if none is picked.
        curDistrict = new CityEntity(MyLocation.getInstance().getLocation().getDistrict(), MyLocation.getInstance().getLocation().getLatitude(), MyLocation.getInstance().getLocation().getLongitude());
        curDetal = new CityEntity(MyLocation.getInstance().getLocation().getDistrict(), MyLocation.getInstance().getLocation().getLatitude(), MyLocation.getInstance().getLocation().getLongitude());
        recyclerViewImg.setAdapter(imgAdapter = new ImgAdapter(mActivity));
        // Balance text is read once here and not refreshed later.
        tvBalancePay.setText("余额支付(可用余额" + User.getInstance().getMoney() + "元)");
        // One dialog covers all three requests; the first onResult to arrive hides it.
        showDialog();
        mPresenter.getdistance();
        mPresenter.getredmoney();
        mPresenter.getrednumber();

    }

    /**
     * Example: amount "0.5" and count "20" give a total of 10, shown after "￥". On failure, such
     * as a null count, the previous total and label stay.
     */
    private void calculateMoney() {
        try {
            countRedPackageValue = NumUtils.multiply(single_money, countRedPackage);
            tvRedMoneyValue.setText("￥" + countRedPackageValue);
        } catch (Exception e) {

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Switching type empties the chosen media and sets the cap: 3 photos or 1 video.
        rgFileType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_file_photo:
                        fileType = 0;
                        content_type = 0;
                        imgAdapter.setMAXCOUNT(3);
                        imgAdapter.getDatas().clear();
                        imgAdapter.notifyDataSetChanged();

                        break;
                    case R.id.rb_file_video:
                        fileType = 1;
                        content_type = 1;
                        imgAdapter.setMAXCOUNT(1);
                        imgAdapter.getDatas().clear();
                        imgAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Only records the scope; the distance picker checks it when clicked.
        rgDistance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_all_country:
                        distanceType = 3;
                        break;
                    case R.id.rb_all_city:
                        distanceType = 2;
                        break;
                    case R.id.rb_distance:
                        distanceType = 1;
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_ad;
    }

    @OnClick({R.id.select_count, R.id.select_money, R.id.tv_select_area, R.id.tv_select_center_pointer, R.id.tv_wx_pay, R.id.tv_balance_pay, R.id.tv_confirm_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Picking a pay type deselects the other; tapping the one already selected changes
            // nothing.
            case R.id.tv_wx_pay:
                if (!tvWxPay.isSelected()) {
                    tvWxPay.setSelected(true);
                    tvBalancePay.setSelected(false);
                    payType = 1;
                }

                break;
            case R.id.tv_balance_pay:
                if (!tvBalancePay.isSelected()) {
                    tvWxPay.setSelected(false);
                    tvBalancePay.setSelected(true);
                    payType = 3;
                }

                break;
            case R.id.select_count:
                if (rednumber != null) {
                    // Options are shown by name; t[0] is the chosen text, which is stored and
                    // multiplied as is.
                    SingleSelectDialog.with(mActivity, mPresenter.getStringValues(rednumber))
                            .setConfirmListener(new ConfirmListener() {
                                @Override
                                public void confirm(int position, String... t) {
                                    countRedPackage = t[0];
                                    selectCount.setText(t[0] + "个");
                                    calculateMoney();
                                }
                            }).show();
                }
                break;
            case R.id.select_money:
                if (moneys != null) {
                    SingleSelectDialog.with(mActivity, mPresenter.getStringValues(moneys))
                            .setConfirmListener(new ConfirmListener() {
                                @Override
                                public void confirm(int position, String... t) {
                                    single_money = t[0];
                                    selectMoney.setText(t[0] + "元/个");
                                    calculateMoney();
                                }
                            }).show();
                }
                break;
            case R.id.tv_select_area:
                // Only in distance mode and after the distance list has loaded.
                if (distanceType == 1 && distances != null) {
                    SingleSelectDialog.with(mActivity, mPresenter.getStringValues(distances))
                            .setConfirmListener(new ConfirmListener() {
                                @Override
                                public void confirm(int position, String... t) {
                                    // The id is taken by position from distances while the label
                                    // comes from t[0], so the dialog must list options in the same
                                    // order.
                                    distance = distances.get(position).getId();
                                    tvSelectArea.setText(t[0]);
                                }
                            }).show();
                }
                break;
            case R.id.tv_select_center_pointer:
                // The meaning of each position depends on whether the user has an apply id.
                SingleSelectDialog.with(mActivity, mPresenter.getCenterPointer())
                        .setConfirmListener(new ConfirmListener() {
                            @Override
                            public void confirm(int position, String... t) {
                                // Without an apply id, position 1 opens the map picker and other
                                // positions do nothing, not even the label.
                                if (TextUtils.isEmpty(User.getInstance().getApply_id())) {
                                    if (position == 1) {
                                        // The picker gets the current city and district; its
                                        // choice comes back as a flag 3 SelectAddress event.
                                        Intent intent = new Intent(mActivity, SelectAddressDetailActivity.class);
                                        intent.putExtra("curCity", curCity);
                                        intent.putExtra("curDistrict", curDistrict);
                                        startActivity(intent);
                                    }
                                } else {
                                    // With an apply id, position 2 opens the map picker. Position
                                    // 1 uses the user's stored address. Other positions change
                                    // only the label and keep the current center.
                                    if (position == 2) {
                                        Intent intent = new Intent(mActivity, SelectAddressDetailActivity.class);
                                        intent.putExtra("curCity", curCity);
                                        intent.putExtra("curDistrict", curDistrict);
                                        startActivity(intent);
                                    } else {
                                        tvSelectCenterPointer.setText(t[0]);
                                        if (position == 1) {
                                            // getLat and getLon must hold numeric strings, or
                                            // parseDouble throws NumberFormatException.
                                            curDetal = new CityEntity(User.getInstance().getCity() + User.getInstance().getAddress(), Double.parseDouble(User.getInstance().getLat()), Double.parseDouble(User.getInstance().getLon()));
                                        }
                                    }
                                }
                            }
                        })
                        .show();
                break;
            case R.id.tv_confirm_send:
                // Checks run in order (name, description, media, a phone or WeChat contact, pay
                // type), and the first failure shows a toast and stops.
                if (TextUtils.isEmpty(EditTextUtils.getText(etName))) {
                    ToastUtils.show("请输入活动名称");
                    return;
                }
                if (TextUtils.isEmpty(EditTextUtils.getText(etDes))) {
                    ToastUtils.show("请输入活动描述");
                    return;
                }
                if (TextUtils.isEmpty(imgAdapter.getImgUrls())) {
                    ToastUtils.show(content_type == 0 ? "请上传图片" : "请上传小视频");
                    return;

                }
                if (TextUtils.isEmpty(EditTextUtils.getText(etPhone)) && TextUtils.isEmpty(EditTextUtils.getText(etWechat))) {
                    ToastUtils.show("请填写至少一种联系方式");
                    return;
                }
                if (payType == 0) {
                    ToastUtils.show("还未选择支付方式");
                    return;
                }


                if (payType == 3) {
                    // With no pay password set, nothing is submitted; the dialog only offers to
                    // open the password setup screen.
                    if (TextUtils.isEmpty(User.getInstance().getMoneypassword())) {
                        MessageDialog.show(mActivity, null, "还未设置支付密码，请前往设置？", "是", "否")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        startActivity(new Intent(mActivity, SetPayPWDActivity.class));
                                        baseDialog.doDismiss();
                                        return true;
                                    }
                                });
                    } else {
                        InputPayPwdUtil.with(mActivity)
                                .setOnInputFinishPwd(new InputPayPwdUtil.OnInputFinishPwd() {
                                    @Override
                                    public void onInputFinish(String pwd) {
                                        // Submission waits for the verify result; code 6 then
                                        // calls release.
                                        mPresenter.verify(pwd);
                                    }
                                })
                                .show();
                    }
                } else {
                    showDialog();
                    release();
                }
                break;
        }
    }

    /**
     * Sends every form value; curDetal is never null because initViews sets it. The reply arrives
     * as code 4 and starts payment.
     */
    private void release() {
        showDialog();
        mPresenter.CreateActivity(EditTextUtils.getText(etName), EditTextUtils.getText(etDes),
                content_type, imgAdapter.getImgUrls(), single_money, countRedPackage,
                distanceType, distance, curDetal.getLng(), curDetal.getLat()
                , curDetal.getName(), EditTextUtils.getText(etPhone), EditTextUtils.getText(etWechat));
    }

    /**
     * A cancelled pick uploads nothing and leaves the list unchanged.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Expects at least one item. Only the first is logged, but the whole list is uploaded and
        // the URLs return as code 3.
        LocalMedia media = result.get(0);
        YLog.e("************Path=" + media.getPath() + "*************CompressPath=" + media.getCompressPath());
        showDialog();
        mPresenter.upLoadFileList(result);
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

}
