/*
 * Loads one order's detail for its store from the "orderId" and "storeId" extras and lays it out
 * in setView. The order state decides which action buttons appear: 2 offers shipping, 4 confirming
 * pickup, and 6 agreeing to or refusing a refund. Each button asks in a MessageDialog and then
 * sends its target state to the presenter. Results 3, 5, 7 and 8, the same numbers the buttons
 * send, show a toast, refetch the detail and post OnOrderDetailRefresh. Contact and copy act only
 * once a detail has loaded.
 */
package com.sj.shijie.ui.personal.storeorder.storeorderdetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.common.utils.ClipboardUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.OrderDetail;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.msg.chat.ChatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Order detail for the store (extras "orderId", "storeId"): the seller ships, confirms a pickup
 * (the scanned check code lands here) and agrees to or refuses a refund. Every action refetches
 * the detail and tells the order lists to reload (OnOrderDetailRefresh).
 */
public class StoreOrderDetailActivity extends MVPBaseActivity<StoreOrderDetailContract.View, StoreOrderDetailPresenter>
        implements StoreOrderDetailContract.View {
    private TextView tvOrderState, tvReminder, tvName, tvPhone, tvAddress, tvUserName, tvCount, tvOrderNum,
            tvCheckCode, tvOrderCreateTime, tvOrderPayTime, tvOrderTuiKuanTime, tvOrderSendTime, tvOrderPayWay,
            tvConnect, tvHandle1, tvHandle2;
    private View clAddress;
    private RecyclerView recyclerViewSku;
    /**
     * Empty by default; the extras overwrite them when the intent is present, with null if an
     * extra is missing.
     */
    private String orderId = "";
    private String storeId = "";
    /**
     * Null until the first code 0 result; the click handlers check for null, and the action
     * buttons only appear once setView has a detail.
     */
    private OrderDetail orderDetail;

    @Override
    public void onResult(int type, Object result) {
        hideDialog();
        // Code 0 and any unlisted code, such as -1 on failure, return early; only the four action
        // codes fall through to the refetch and refresh event below.
        switch (type) {
            case 0:
                orderDetail = (OrderDetail) result;
                setView();
                return;
            case 3:
                ToastUtils.show("已发货");
                break;
            case 5:
                ToastUtils.show("成功确认自提");
                break;
            case 7:
                ToastUtils.show("已拒绝");
                break;
            case 8:
                ToastUtils.show("同意成功");
                break;
            default:
                return;
        }
        // The refetch answers with code 0, which runs setView again with the new state and its
        // buttons.
        mPresenter.getDetail(orderId, storeId);
        EventBus.getDefault().post(new EventItemManager.OnOrderDetailRefresh());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order_detail;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            storeId = getIntent().getStringExtra("storeId");
        }
        setTitle("订单详情", false, false);
        tvOrderState = findViewById(R.id.tv_order_state);
        tvReminder = findViewById(R.id.tv_reminder);
        clAddress = findViewById(R.id.cl_address);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvAddress = findViewById(R.id.tv_address);
        tvUserName = findViewById(R.id.tv_user_name);
        recyclerViewSku = findViewById(R.id.recycler_view_sku);
        tvCount = findViewById(R.id.tv_count);
        tvOrderNum = findViewById(R.id.tv_order_num);
        tvCheckCode = findViewById(R.id.tv_check_code);
        tvOrderCreateTime = findViewById(R.id.tv_order_create_time);
        tvOrderPayTime = findViewById(R.id.tv_order_pay_time);
        tvOrderTuiKuanTime = findViewById(R.id.tv_order_tui_kuan_time);
        tvOrderSendTime = findViewById(R.id.tv_order_send_time);
        tvOrderPayWay = findViewById(R.id.tv_order_pay_way);
        tvConnect = findViewById(R.id.tv_connect);
        tvHandle1 = findViewById(R.id.tv_handle1);
        tvHandle2 = findViewById(R.id.tv_handle2);
        // A layout manager is set only if the layout did not already provide one.
        if (recyclerViewSku.getLayoutManager() == null)
            recyclerViewSku.setLayoutManager(new LinearLayoutManager(mActivity));
        // An empty adapter is set at once; setView replaces it with one built on the order's
        // lines.
        recyclerViewSku.setAdapter(new OrderDetailSkuAdapter(mActivity, null));
        // The seller sees no check code: the buyer shows it and the seller scans it.
        tvCheckCode.setVisibility(View.GONE);
        tvReminder.setVisibility(View.GONE);
        tvConnect.setText("联系买家");
        showDialog();
        mPresenter.getDetail(orderId, storeId);
    }

    @Override
    public void initListener() {
        super.initListener();
        tvConnect.setOnClickListener(v -> {
            if (orderDetail != null) {
                Intent intent = new Intent(mActivity, ChatActivity.class);
                intent.putExtra("toUserId", orderDetail.getBuy_user_id());
                intent.putExtra("toImgHead", orderDetail.getBuy_image());
                intent.putExtra("toNickName", orderDetail.getUser_name());
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_copy_order_num).setOnClickListener(v -> {
            if (orderDetail != null) {
                ClipboardUtils.copyText(mActivity, orderDetail.getOrder_no());
                ToastUtils.show("已复制");
            }
        });
    }

    private void setView() {
        // A null detail leaves every view as it was.
        if (orderDetail == null)
            return;
        tvOrderState.setText(orderDetail.getKindStatusName());
        // disdata 1, the same value tvCount shows as pickup, hides the address block; a missing
        // address hides it too.
        if (orderDetail.getDisdata() == 1 || orderDetail.getAddres() == null) {
            clAddress.setVisibility(View.GONE);
        } else {
            clAddress.setVisibility(View.VISIBLE);
            tvName.setText(orderDetail.getAddres().getName());
            tvPhone.setText(orderDetail.getAddres().getTel());
            tvAddress.setText(orderDetail.getAddres().getCity() + orderDetail.getAddres().getAddres());
        }
        tvUserName.setText("买家：" + orderDetail.getUser_name());
        recyclerViewSku.setAdapter(new OrderDetailSkuAdapter(mActivity, orderDetail.getKind()));
        // disdata 0 with freight "0.00" and allmoney 20 reads "免费配送  应付款：¥20", and with freight
        // "5.00" it reads "配送费：¥5.00  应付款：¥20". The free check is an exact string match, so "0" or
        // "0.0" shows as a fee.
        tvCount.setText((orderDetail.getDisdata() == 1 ? "上门自提" : TextUtils.equals("0.00", orderDetail.getFreight()) ? "免费配送" : ("配送费：¥" + orderDetail.getFreight())) + "  应付款：¥" + orderDetail.getAllmoney());
        tvOrderNum.setText("订单编号：" + orderDetail.getOrder_no());
        tvOrderCreateTime.setText("创建时间：" + orderDetail.getCreatetime());
        int state = orderDetail.getState();
        // Paid states show the pay time and way; 3 and a delivered 5 the send time; 8 the refund time.
        boolean paid = state >= 2 && state <= 9;
        tvOrderPayTime.setVisibility(paid ? View.VISIBLE : View.GONE);
        tvOrderPayWay.setVisibility(paid ? View.VISIBLE : View.GONE);
        tvOrderSendTime.setVisibility(state == 3 || (state == 5 && orderDetail.getDisdata() != 1) ? View.VISIBLE : View.GONE);
        tvOrderTuiKuanTime.setVisibility(state == 8 ? View.VISIBLE : View.GONE);
        tvOrderPayTime.setText("支付时间：" + orderDetail.getPaytime());
        tvOrderSendTime.setText("发货时间：" + orderDetail.getFreetime());
        tvOrderTuiKuanTime.setText("退款时间：" + orderDetail.getRefundtime());
        // A null paytype shows an empty way instead of calling getPayTypeName.
        tvOrderPayWay.setText("支付方式：" + (orderDetail.getPaytype() == null ? "" : orderDetail.getPayTypeName()));
        // Both buttons are hidden first, so a redraw after an action clears any left from the old
        // state; states without a case show none.
        tvHandle1.setVisibility(View.GONE);
        tvHandle2.setVisibility(View.GONE);
        switch (state) {
            case 2:
                showHandle(tvHandle1, "确认发货", "确认已发货？", 3);
                break;
            case 4:
                showHandle(tvHandle1, "确认自提", "确认已自提？", 5);
                break;
            case 6:
                showHandle(tvHandle1, "同意", "确认同意？", 8);
                showHandle(tvHandle2, "拒绝", "确认拒绝？", 7);
                break;
        }
    }

    /**
     * A button that asks first, then sends the new state (8 is agreeing to the refund).
     */
    private void showHandle(TextView button, String text, String question, int state) {
        // The listener is replaced on every call, so tvHandle1 sends 3, 5 or 8 depending on which
        // state last drew it.
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(v -> MessageDialog.show(mActivity, null, question, "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View view) {
                showDialog();
                // Agreeing uses its own presenter call, while 3, 5 and 7 go through handleEvent
                // with the state as the new status; both pass the order's product_order_id and
                // apply_id.
                if (state == 8)
                    mPresenter.agreeRefund(orderDetail.getProduct_order_id(), orderDetail.getApply_id());
                else
                    mPresenter.handleEvent(orderDetail.getProduct_order_id(), orderDetail.getApply_id(), state);
                baseDialog.doDismiss();
                return true;
            }
        }));
    }
}
