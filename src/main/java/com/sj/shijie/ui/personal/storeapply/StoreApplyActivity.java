/*
 * Collects a merchant's store application and submits it through the presenter, either as a new
 * application or as a change to an existing one. A storeId extra selects the edit mode. In that
 * case the industry list is loaded first, the saved application is loaded next, and setView fills
 * the form from it. Presenter replies arrive in onResult under numeric codes, address picks arrive
 * as EventBus events, and switch listeners keep the int delivery flags in step with the UI.
 * Pressing apply checks the form and, after a confirmation dialog, sends the fields together with
 * the freight rows as JSON.
 */
package com.sj.shijie.ui.personal.storeapply;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.common.YLog;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.library.common.utils.EditTextUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.minlu.toast.ToastUtils;
import com.shehuan.niv.NiceImageView;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.Logistics;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.StoreApplyInfo;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.dialog.ConfirmListener;
import com.sj.shijie.ui.dialog.SingleSelectDialog;
import com.sj.shijie.ui.maplive.selectaddressdetail.SelectAddressDetailActivity;
import com.sj.shijie.util.ImgUtils;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreApplyActivity extends MVPBaseActivity<StoreApplyContract.View, StoreApplyPresenter> implements StoreApplyContract.View, OnResultCallbackListener<LocalMedia> {


    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.tv_select_industry)
    TextView tvSelectIndustry;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_store_address_detail)
    EditText etStoreAddressDetail;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.img_store_head)
    NiceImageView imgStoreHead;
    @BindView(R.id.sc_no_delivery)
    SwitchCompat scNoDelivery;
    @BindView(R.id.sc_delivery)
    SwitchCompat scDelivery;
    @BindView(R.id.sc_free_delivery)
    SwitchCompat scFreeDelivery;
    @BindView(R.id.recycler_view_set_price)
    RecyclerView recyclerViewSetPrice;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.et_delivery_des)
    EditText etDeliveryDes;


    /**
     * Stays null until the presenter returns the list under code 0. Until then, the industry
     * picker does nothing.
     */
    private List<BaseBean> industries;
    /**
     * Holds the id of the chosen industry; while it is empty, submission is blocked.
     */
    private String industryId = "";

    private CityEntity curCity;
    private CityEntity curDistrict;
    private CityEntity curDetal;

    /**
     * Holds the server-side path returned by the upload, or the saved image in edit mode. It is
     * joined to Url.baseUrlImg for display, and while it is empty, submission is blocked.
     */
    private String imgPath = "";

    /**
     * Each of the three delivery flags is kept as 0 or 1 to mirror its switch, because it is sent
     * to the presenter as an int.
     */
    private int isCanZiti;

    private int is_delivery;
    private int isFreeDelivery;

    private LogisticsPriceAdapter logisticsPriceAdapter;
    /**
     * Stays empty or null for a new application; a non-empty value switches the screen to edit
     * mode.
     */
    private String storeId = "";
    /**
     * This is the same list object the adapter edits, so row changes show up in
     * logisticsPriceAdapter.getDatas().
     */
    private List<Logistics> logisticsList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_apply;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void onResult(int code, Object result) {

        // Code 0 is the industry list, 1 is the uploaded image path, 2 is a successful submission,
        // and 3 is the saved application.
        hideDialog();
        switch (code) {
            case 0:
                industries = (List<BaseBean>) result;
                // The saved application is requested only after the industries arrive, because
                // setView looks up its category in industries.
                if (!TextUtils.isEmpty(storeId)) {
                    mPresenter.getApplyInfo(storeId);
                }
                break;
            case 1:
                imgPath = (String) result;
                GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg + imgPath, imgStoreHead, R.drawable.picture_image_placeholder);
                break;
            case 2:
                // A loaded storeApplyInfo means this was an edit, and that choice selects which
                // success message is shown.
                ToastUtils.show(storeApplyInfo == null ? "提交申请成功" : "修改成功");
                finish();
                break;
            case 3:
                storeApplyInfo = (StoreApplyInfo) result;
                setView();
                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress selectAddress) {

        // Flag 0 sets the district and flag 2 sets the city. Only flag 3, the final pick, updates
        // the label and satisfies the address check; any other flag is ignored.
        switch (selectAddress.flag) {
            case 0:
                curDistrict = selectAddress.cityEntity;
                break;
            case 2:
                curCity = selectAddress.cityEntity;
                break;
            case 3:
                curDetal = selectAddress.cityEntity;
                tvSelectAddress.setText(curDetal.getName());
                tvSelectAddress.setSelected(true);
                break;
        }
    }

    @Override
    public void initViews() {

        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, and TextUtils.isEmpty treats
            // that the same as an empty id.
            storeId = getIntent().getStringExtra("storeId");
        }

        setTitle("商家入驻", false, false);
        // The city and district are seeded from the current location and later passed to the
        // address picker as its starting point.
        curCity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
        curDistrict = new CityEntity(MyLocation.getInstance().getLocation().getDistrict(), MyLocation.getInstance().getLocation().getLatitude(), MyLocation.getInstance().getLocation().getLongitude());

        // A new application starts with one blank freight row. In edit mode, setView creates the
        // adapter once the saved rows have loaded.
        if (TextUtils.isEmpty(storeId)) {
            logisticsList = new ArrayList<>();
            logisticsList.add(new Logistics());
            logisticsPriceAdapter = new LogisticsPriceAdapter(mActivity, logisticsList);
            recyclerViewSetPrice.setAdapter(logisticsPriceAdapter);
        } else {
            tvApply.setText("确认修改");
        }

        mPresenter.getindustry();
        SpannableString spannableString = new SpannableString("我已阅读《用户注册协议》并同意条款");
        // Indexes 4 to 12 cover the bracketed agreement title: the opening bracket sits at index 4
        // and the closing one at 11, and the end index is exclusive.
        spannableString.setSpan(new ForegroundColorSpan(getMyColor(R.color.main_text_color)), 4, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToastUtils.show("用户注册协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 4, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpan would never receive touches.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);

    }

    private StoreApplyInfo storeApplyInfo;


    private void setView() {
        if (storeApplyInfo != null) {
            etStoreName.setText(storeApplyInfo.getMerchant_name());
            // The saved category is shown only if its id matches a loaded industry. If none
            // matches, industryId stays empty and submission is blocked.
            for (BaseBean item : industries) {
                if (TextUtils.equals(item.getId(), storeApplyInfo.getCategory_id())) {
                    industryId = storeApplyInfo.getCategory_id();
                    tvSelectIndustry.setText(item.getName());
                    tvSelectIndustry.setSelected(true);
                    break;
                }
            }

            // Latitude and longitude arrive as strings, and Double.parseDouble needs them to be
            // numeric. The city name becomes the address label.
            curDetal = new CityEntity(storeApplyInfo.getCity(), Double.parseDouble(storeApplyInfo.getLat()),Double.parseDouble(storeApplyInfo.getLon()));
            tvSelectAddress.setText(curDetal.getName());
            tvSelectAddress.setSelected(true);
            etStoreAddressDetail.setText(storeApplyInfo.getAddress());
            etDes.setText(storeApplyInfo.getDescription());

            scNoDelivery.setChecked(storeApplyInfo.getIs_doordata() == 1);
            isCanZiti = storeApplyInfo.getIs_doordata();

            scDelivery.setChecked(storeApplyInfo.getIs_disdata() == 1);
            this.is_delivery = storeApplyInfo.getIs_disdata();

            // This mirrors the scDelivery listener: free delivery and the price rows apply only
            // while delivery is on, and the rows are hidden when delivery is free.
            if (storeApplyInfo.getIs_disdata() == 1) {
                is_delivery = 1;
                scFreeDelivery.setVisibility(View.VISIBLE);
                isFreeDelivery = storeApplyInfo.getIs_epdata();
                scFreeDelivery.setChecked(isFreeDelivery == 1);
                recyclerViewSetPrice.setVisibility(isFreeDelivery == 1 ? View.GONE : View.VISIBLE);
                etDeliveryDes.setVisibility(View.VISIBLE);
            } else {
                is_delivery = 0;
                isFreeDelivery = 0;
                scFreeDelivery.setVisibility(View.GONE);
                recyclerViewSetPrice.setVisibility(View.GONE);
                etDeliveryDes.setVisibility(View.GONE);
            }

            // An empty or missing freight list is replaced by one blank row, so the adapter always
            // has the single row its delete rule keeps.
            logisticsList = storeApplyInfo.getFreight();

            if (logisticsList == null || logisticsList.isEmpty()) {
                logisticsList = new ArrayList<>();
                logisticsList.add(new Logistics());
            }
            logisticsPriceAdapter = new LogisticsPriceAdapter(mActivity, logisticsList);
            recyclerViewSetPrice.setAdapter(logisticsPriceAdapter);
            // The saved image path counts as already uploaded, so submitting without a new photo
            // passes the image check.
            imgPath = storeApplyInfo.getImage();
            GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg + storeApplyInfo.getImage(), imgStoreHead, R.drawable.check_uploadimg);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        scNoDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCanZiti = isChecked ? 1 : 0;
            }
        });
        scDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    is_delivery = 1;
                    scFreeDelivery.setVisibility(View.VISIBLE);
                    recyclerViewSetPrice.setVisibility(isFreeDelivery == 1 ? View.GONE : View.VISIBLE);
                    etDeliveryDes.setVisibility(View.VISIBLE);
                } else {
                    // Turning delivery off also clears free delivery. setChecked(false) can fire
                    // the free-delivery listener, which shows the rows, so the GONE calls must
                    // come after it to win.
                    is_delivery = 0;
                    isFreeDelivery = 0;
                    scFreeDelivery.setChecked(false);
                    scFreeDelivery.setVisibility(View.GONE);
                    recyclerViewSetPrice.setVisibility(View.GONE);
                    etDeliveryDes.setVisibility(View.GONE);
                }

            }
        });

        scFreeDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Free delivery needs no price table, so the rows are shown only while this is
                // off.
                isFreeDelivery = isChecked ? 1 : 0;
                recyclerViewSetPrice.setVisibility(isFreeDelivery == 1 ? View.GONE : View.VISIBLE);
            }
        });

    }

    @OnClick({R.id.tv_select_industry, R.id.tv_select_address, R.id.img_store_head, R.id.tv_agreement, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_industry:
                if (industries != null) {
                    SingleSelectDialog.with(mActivity, mPresenter.getStringValues(industries)).setConfirmListener(new ConfirmListener() {
                        @Override
                        public void confirm(int index, String... values) {
                            // The dialog lists industries in the same order, so index maps
                            // straight back to the id.
                            industryId = industries.get(index).getId();
                            tvSelectIndustry.setText(values[0]);
                            tvSelectIndustry.setSelected(true);
                        }
                    }).show();
                }

                break;
            case R.id.tv_select_address:
                Intent selectAddress = new Intent(mActivity, SelectAddressDetailActivity.class);
                selectAddress.putExtra("curCity", curCity);
                selectAddress.putExtra("curDistrict", curDistrict);
                startActivity(selectAddress);
                break;
            case R.id.img_store_head:
                ImgUtils.takePhoto(mActivity,1,this);
                break;
            case R.id.tv_agreement:
                // The agreement text's selected state serves as the acceptance flag that the apply
                // branch checks.
                tvAgreement.setSelected(!tvAgreement.isSelected());
                break;
            case R.id.tv_apply:

                // Checks run in a fixed order, and only the first failure is reported before
                // returning.
                if (!tvAgreement.isSelected()) {
                    ToastUtils.show("确认已阅读用户注册协议并同意");
                    return;
                }

                String name = EditTextUtils.getText(etStoreName);
                String des = EditTextUtils.getText(etDes);
                String addressTetail = EditTextUtils.getText(etStoreAddressDetail);


                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入商家名称");
                    return;
                }
                if (TextUtils.isEmpty(industryId)) {
                    ToastUtils.show("请选择行业分类");
                    return;
                }

                if (curDetal == null) {
                    ToastUtils.show("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(addressTetail)) {
                    ToastUtils.show("请输入地址详情");
                    return;
                }
                if (TextUtils.isEmpty(des)) {
                    ToastUtils.show("请输入商家简介");
                    return;
                }
                if (TextUtils.isEmpty(imgPath)) {
                    ToastUtils.show("请上传商家图片");
                    return;
                }

                MessageDialog.show(mActivity, null, "确认提交？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        showDialog();
                        // The storeId is sent only when a saved application was loaded. Freight
                        // JSON is sent only with delivery on and free delivery off: for example,
                        // is_delivery 1 and isFreeDelivery 0 serialise the rows, while any other
                        // mix sends an empty string.
                        mPresenter.apply((storeApplyInfo == null ?"":storeId), name, industryId, curDetal.getName(), addressTetail, curDetal.getLat(), curDetal.getLng(), imgPath, isCanZiti, is_delivery, isFreeDelivery, des, is_delivery==1&&isFreeDelivery==0?JSON.toJSONString(logisticsPriceAdapter.getDatas()):"");
                        baseDialog.doDismiss();
                        return true;
                    }
                });

                break;

        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first picked item is used, and its compressed path is preferred when present.
        // The uploaded path comes back in onResult under code 1.
        LocalMedia localMedia = result.get(0);
        YLog.e("************Path=" + localMedia.getPath() + "*************CompressPath=" + localMedia.getCompressPath());
        showDialog();
        mPresenter.upLoadFile(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
    }
}
