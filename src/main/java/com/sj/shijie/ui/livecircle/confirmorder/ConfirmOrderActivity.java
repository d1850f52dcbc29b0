/*
 * Confirms an order built from the carts passed in the intent: the user picks a delivery way per
 * store, an address and a payment method, then submits and pays. Store rows in ConfirmOrderAdapter
 * post EventBus events when pickup or delivery is tapped, and an Address event arrives when an
 * address is chosen. The handlers ask the presenter for addresses or delivery fees. The presenter
 * answers through onResult with a type code: 0 order created, 1 payment result or parameters, 2
 * address list, 3 fee, 4 fee error, 5 password verified.
 */
package com.sj.shijie.ui.livecircle.confirmorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.Address;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.bean.CountDeliveryFee;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.PayParam;
import com.sj.shijie.bean.SubmitOrderInfo;
import com.sj.shijie.bean.User;
import com.sj.shijie.help.WXHelp;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.dialog.InputPayPwdUtil;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.personal.addressmanager.AddressManagerActivity;
import com.sj.shijie.ui.personal.setpaypwd.SetPayPWDActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends MVPBaseActivity<ConfirmOrderContract.View, ConfirmOrderPresenter> implements ConfirmOrderContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_wx_pay)
    TextView tvWxPay;
    @BindView(R.id.tv_balance_pay)
    TextView tvBalancePay;
    /**
     * Stays 0 until a payment button is tapped; the tv_wx_pay button sets 1 and the tv_balance_pay
     * button sets 3.
     */
    private int payType;
    /**
     * Last delivery choice posted by the adapter; its cart receives the fee and its pos is
     * refreshed when isSeleceting is false.
     */
    private EventItemManager.CountDelivery countDelivery;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WXPaySuccess(EventItemManager.WXPaySuccess wxPaySuccess) {
        startActivity(new Intent(mActivity, MainActivity.class));
    }


    /**
     * The adapter posts this before it sets the tapped cart's disdata to 2, and EventBus delivers
     * MAIN events posted on the main thread at once. So isHaveSelectedAddress only sees other rows
     * already on delivery. If there are none, the address list is fetched first (case 2);
     * otherwise the fee is computed with the current address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CountDelivery(EventItemManager.CountDelivery countDelivery) {
        ConfirmOrderActivity.this.countDelivery = countDelivery;
        // Clearing isSeleceting makes countDeliveryFee and case 3 use countDelivery instead of the
        // time index.
        isSeleceting = false;
        if (!confirmOrderAdapter.isHaveSelectedAddress()) {
            mPresenter.getAddressList();
        } else {
            countDeliveryFee(countDelivery.cart.getGuige());
        }
    }

    /**
     * The tapped row already has fee "0". If no row is left on delivery, the address card is
     * hidden and the address dropped, so submitting sends an empty address id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSelectedGoHome(EventItemManager.OnSelectedGoHome onSelectedGoHome) {
        isSeleceting = false;
        if (!confirmOrderAdapter.isHaveSelectedAddress()) {
            clAddress.setVisibility(View.GONE);
            selectedAddress = null;
        }
        setCountPriceView();
    }

    /**
     * Sets isSeleceting so fees are recomputed row by row. The walk starts at the first row with
     * disdata 2 and getIs_epdata() 0, and case 3 moves time on to the next such row after each
     * answer. Example: rows 1 and 3 match, so fees are requested for 1, then 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Address(Address data) {
        isSeleceting = true;
        selectedAddress = data;
        setAddressView();
        for (int i = 0; i < confirmOrderAdapter.getDatas().size(); i++) {
            Cart cart = confirmOrderAdapter.getDatas().get(i);
            if (cart.disdata == 2 && cart.getIs_epdata() == 0) {
                time = i;
                countDeliveryFee(cart.getGuige());
                break;
            }
        }
    }

    @Override
    public void onResult(int type, Object data) {
        // Every answer closes the progress dialog first; cases that start another request reopen
        // it.
        hideDialog();
        switch (type) {
            // Reached for both pay methods: payment parameters are requested for the new order
            // with payType and the current total.
            case 0:
                SubmitOrderInfo submitOrderInfo = (SubmitOrderInfo) data;
                showDialog();
                mPresenter.GetWeixinPayApi(submitOrderInfo.getTitle(), submitOrderInfo.getOrder_no(), payType, confirmOrderAdapter.getCountPrice());
                break;
            case 1:
                // Balance pay is finished at this point, so user info is marked changed and the
                // app returns home. For WeChat, data holds the pay parameters.
                if (payType == 3) {
                    ToastUtils.show("余额支付成功");
                    EventBus.getDefault().post(new EventItemManager.UserInfoChange());
                    startActivity(new Intent(mActivity, MainActivity.class));
                } else {
                    WXHelp.getInstance().WXPay((PayParam) data);
                }
                break;
            case 2:
                // Picks the first address flagged default, or the first in the list if none is
                // flagged, then computes the fee for the cart in countDelivery. An empty or null
                // list sends the user to add an address.
                List<Address> addressList = (List<Address>) data;
                if (addressList != null && addressList.size() > 0) {
                    selectedAddress = addressList.get(0);
                    for (Address a : addressList) {
                        if (a.getDefaultdata() == 1) {
                            selectedAddress = a;
                            break;
                        }
                    }
                    setAddressView();
                    countDeliveryFee(countDelivery.cart.getGuige());
                } else {
                    ToastUtils.show("还未添加地址");
                    startActivity(new Intent(mActivity, AddressManagerActivity.class));
                }
                break;
            case 3:
                countFeeErrorMsg = "";
                // Single-row request from CountDelivery: the fee is stored on that cart and its
                // row is refreshed by pos.
                if (!isSeleceting) {
                    CountDeliveryFee countDeliveryFee = (CountDeliveryFee) data;
                    countDelivery.cart.fee = countDeliveryFee.getAllfreight();
                    confirmOrderAdapter.notifyItemChanged(countDelivery.pos);
                    setCountPriceView();
                } else {
                    // Fees are computed one delivery cart after another after an address was chosen
                    CountDeliveryFee countDeliveryFee = (CountDeliveryFee) data;
                    confirmOrderAdapter.getDatas().get(time).fee = countDeliveryFee.getAllfreight();
                    confirmOrderAdapter.notifyItemChanged(time);
                    setCountPriceView();
                    // Continues the walk started in Address. It requests the fee for the next
                    // matching row after time and stops when none is left.
                    if (time < confirmOrderAdapter.getDatas().size() - 1) {
                        for (int i = time + 1; i < confirmOrderAdapter.getDatas().size(); i++) {
                            Cart cart = confirmOrderAdapter.getDatas().get(i);
                            if (cart.disdata == 2 && cart.getIs_epdata() == 0) {
                                time = i;
                                countDeliveryFee(cart.getGuige());
                                break;
                            }
                        }
                    }
                }
                break;
            case 4:
                // Blocks the pay button with this message until a later fee request succeeds.
                countFeeErrorMsg = (String) data;
                break;
            case 5:
                // Pay password verified: the order is submitted, with an absent address sent as an
                // empty id.
                showDialog();
                mPresenter.submitOrder(selectedAddress != null ? selectedAddress.getId() : "", JSON.toJSONString(mPresenter.getSubmitOrderList(confirmOrderAdapter.getDatas())),
                        confirmOrderAdapter.getCountPrice());
                break;
        }
    }

    private List<Cart> carts;
    private ConfirmOrderAdapter confirmOrderAdapter;
    private Address selectedAddress;
    /**
     * True while fees are walked row by row after an address choice; false for a single-row
     * request from CountDelivery.
     */
    private boolean isSeleceting;
    private String countFeeErrorMsg = "";


    /**
     * Index of the cart whose fee is awaited during the walk.
     */
    private int time;

    @Override
    public void initViews() {
        if (getIntent() != null) {
            carts = getIntent().getParcelableArrayListExtra("carts");
        }
        setTitle("确认订单", false, false);

        recyclerView.setAdapter(confirmOrderAdapter = new ConfirmOrderAdapter(mActivity, carts));
        tvBalancePay.setText("余额支付(可用余额" + User.getInstance().getMoney() + "元)");
        setCountPriceView();
    }

    private void setCountPriceView() {
        // The adapter's total includes the fee stored on each cart, so this is re-run after every
        // fee or pickup change.
        tvCount.setText("共" + confirmOrderAdapter.getCount() + "件  合计：¥" + confirmOrderAdapter.getCountPrice());
    }

    private boolean isPaying;

    /**
     * selectedAddress must be set for the coordinates. The store id comes from the cart at time
     * while isSeleceting is true, otherwise from countDelivery.
     */
    private void countDeliveryFee(List<Cart.GuigeBean> guigeBeans) {
        showDialog();
        mPresenter.countDeliveryFee(isSeleceting ? confirmOrderAdapter.getDatas().get(time).getApply_id() : countDelivery.cart.getApply_id(),
                JSON.toJSONString(mPresenter.getUpGuigeBeanList(guigeBeans)), selectedAddress.getLat(), selectedAddress.getLon());
    }

    /**
     * Fills and shows the address card; selectedAddress must be non-null.
     */
    private void setAddressView() {

        clAddress.setVisibility(View.VISIBLE);
        tvName.setText(selectedAddress.getName());
        tvPhone.setText(selectedAddress.getTel());
        tvAddress.setText(selectedAddress.getCity() + selectedAddress.getAddres());
    }

    /**
     * The two payment buttons act as a pair: tapping the unselected one selects it, deselects the
     * other and sets payType.
     */
    @OnClick({R.id.cl_address, R.id.tv_wx_pay, R.id.tv_balance_pay, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_address:
                startActivity(new Intent(mActivity, AddressManagerActivity.class));
                break;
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
            case R.id.tv_go_pay:
                // Checks run in order: every row has a delivery way (the adapter shows its own
                // toast), a pay method is chosen, and no fee error is pending.
                if (confirmOrderAdapter.isHaveSelectedDeliveryWay()) {
                    if (payType == 0) {
                        ToastUtils.show("还未选择支付方式");
                    } else {
                        if (!TextUtils.isEmpty(countFeeErrorMsg)) {
                            ToastUtils.show(countFeeErrorMsg);
                            return;
                        }
                        // Balance pay needs a pay password. Without one, the user is offered the
                        // setup screen; otherwise the entered password goes to verify, which
                        // answers as case 5.
                        if (payType == 3) {
                            if (TextUtils.isEmpty(User.getInstance().getMoneypassword())) {
                                MessageDialog.show(mActivity, null, "还未设置支付密码，请前往设置？", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        startActivity(new Intent(mActivity, SetPayPWDActivity.class));
                                        baseDialog.doDismiss();
                                        return true;
                                    }
                                });
                            } else {
                                InputPayPwdUtil.with(mActivity).setOnInputFinishPwd(new InputPayPwdUtil.OnInputFinishPwd() {
                                    @Override
                                    public void onInputFinish(String pwd) {
                                        mPresenter.verify(pwd);
                                    }
                                }).show();
                            }
                        } else {
                            // WeChat pay submits at once; case 0 then fetches the pay parameters.
                            showDialog();
                            mPresenter.submitOrder(selectedAddress == null ? "" : selectedAddress.getId(), JSON.toJSONString(mPresenter.getSubmitOrderList(confirmOrderAdapter.getDatas())),
                                    confirmOrderAdapter.getCountPrice());
                        }
                    }
                }
                break;
        }
    }


    @Override
    public boolean getRegisterEventBus() {
        return true;
    }
}
