/*
 * Shows one buyer order, the actions allowed in its current state, and sends those actions to the
 * presenter. initViews reads the order and store ids and asks the presenter for the order detail
 * and the refund reasons. Every reply comes back through onResult, keyed by an integer type. A
 * detail reply is stored and rendered by setView, which turns the order state into visible
 * timestamps and one or two action buttons. Replies to actions reload the detail, so the page
 * redraws in its new state. Paying is handed to ConfirmOrderActivity as a one-entry cart built
 * from the order.
 */
package com.sj.shijie.ui.personal.personalorder.personorderdetail;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.library.common.utils.ClipboardUtils;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.OrderDetail;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.dialog.ConfirmListener;
import com.sj.shijie.ui.dialog.ShowQRCodeDialog;
import com.sj.shijie.ui.dialog.SingleSelectDialog;
import com.sj.shijie.ui.livecircle.confirmorder.ConfirmOrderActivity;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.msg.chat.ChatActivity;
import com.sj.shijie.ui.personal.storeorder.storeorder.StoreOrderSkuAdapter;
import com.sj.shijie.ui.personal.storeorder.storeorderdetail.OrderDetailSkuAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonOrderDetailActivity extends MVPBaseActivity<PersonOrderDetailContract.View, PersonOrderDetailPresenter>
        implements PersonOrderDetailContract.View {
    @BindView(R.id.tv_reminder)
    TextView tvReminder;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.recycler_view_sku)
    RecyclerView recyclerViewSku;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_tui_kuan_time)
    TextView tvOrderTuiKuanTime;
    @BindView(R.id.tv_order_send_time)
    TextView tvOrderSendTime;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.tv_handle2)
    TextView tvHandle2;
    @BindView(R.id.tv_handle1)
    TextView tvHandle1;
    @BindView(R.id.cl_handle)
    ConstraintLayout clHandle;
    @BindView(R.id.tv_copy_order_num)
    TextView tvCopyOrderNum;
    /**
     * Created fresh in setView for each detail reply, replacing the empty adapter set in
     * initViews.
     */
    private OrderDetailSkuAdapter orderDetailSkuAdapter;
    /**
     * Both ids come from the launching intent and go into every presenter call that names this
     * order. A missing extra makes getStringExtra return null, which replaces the empty default.
     */
    private String orderId = "";
    private String storeId = "";
    /**
     * Stays null until the first type-0 reply arrives, so click handlers that read it check for
     * null first.
     */
    private OrderDetail orderDetail;
    /**
     * Filled by the type-1 reply. Until then applyRefund does nothing.
     */
    private List<BaseBean> reasons;

    @Override
    public void onResult(int type, Object result) {
        // Closes the loading dialog for every reply type, because each request path opens it with
        // showDialog.
        hideDialog();
        switch (type) {
            case 0:
                orderDetail = (OrderDetail) result;
                setView();
                break;
            case 1:
                reasons = (List<BaseBean>) result;
                break;
            case 2:
                ToastUtils.show("已提交");
                // After a successful action, the detail is fetched again so setView can redraw
                // buttons and times for the order's new state.
                mPresenter.getDetail(orderId, storeId);
                break;
            case 3:
                ToastUtils.show("已确认");
                mPresenter.getDetail(orderId, storeId);
                // Also tells EventBus subscribers elsewhere in the app that this order changed.
                EventBus.getDefault().post(new EventItemManager.OnOrderDetailRefresh());
                break;
            case 4:
                // The payload is treated as the text to encode. It is requested from the
                // check-code row in onViewClicked.
                ShowQRCodeDialog.with(mActivity, (String) result).show();
                break;
            case 5:
                ToastUtils.show("取消成功");
                mPresenter.getDetail(orderId, storeId);
                break;
        }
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
        // Uses a placeholder adapter with no data, so the list has an adapter before the detail
        // arrives. setView swaps in the real one.
        recyclerViewSku.setAdapter(new StoreOrderSkuAdapter(mActivity, null));
        // Sets this label in code, so the same layout can be used with buyer-side wording.
        tvConnect.setText("联系卖家");
        // The loading dialog is closed by the first reply to reach onResult. The two requests
        // below are independent and may answer in either order.
        showDialog();
        mPresenter.getDetail(orderId, storeId);
        mPresenter.getReasons();
    }

    /**
     * Runs again after every detail reload. Each state branch therefore sets visibility for the
     * rows and buttons it uses, and the check-code row is reset to hidden first. Only the order
     * detail is read here, and unknown state values leave the previous state's rows and buttons as
     * they were.
     */
    private void setView() {
        if (orderDetail != null) {
            tvOrderState.setText(orderDetail.getKindStatusName());
            // A disdata of 1 marks a self-pickup order: the address block is hidden and the cost
            // line says 上门自提. Any other value is treated as delivery.
            if (orderDetail.getDisdata() == 1) {
                clAddress.setVisibility(View.GONE);
            } else {
                clAddress.setVisibility(View.VISIBLE);
                tvName.setText(orderDetail.getAddres().getName());
                tvPhone.setText(orderDetail.getAddres().getTel());
                // City and street are joined with no separator.
                tvAddress.setText(orderDetail.getAddres().getCity() + orderDetail.getAddres().getAddres());
            }
            tvUserName.setText(orderDetail.getApply_name());
            orderDetailSkuAdapter = new OrderDetailSkuAdapter(mActivity, orderDetail.getKind());
            recyclerViewSku.setAdapter(orderDetailSkuAdapter);
            // Nested ternary. For example, disdata 1 with allmoney "58.00" gives "上门自提
            // 应付款：¥58.00". A delivery freight of exactly "0.00" gives "免费配送  …". Freight "8.00"
            // gives "配送费：¥8.00  应付款：¥58.00". The free check is a string comparison, so "0" or
            // "0.0" would still be shown as a fee.
            tvCount.setText((orderDetail.getDisdata() == 1 ? "上门自提" : TextUtils.equals("0.00", orderDetail.getFreight()) ? "免费配送" : ("配送费：¥" + orderDetail.getFreight())) + "  应付款：¥" + orderDetail.getAllmoney());
            tvOrderNum.setText("订单编号：" + orderDetail.getOrder_no());
            tvCheckCode.setVisibility(View.GONE);
            tvOrderCreateTime.setText("创建时间：" + orderDetail.getCreatetime());
            // The order state decides which times and actions are shown
            switch (orderDetail.getState()) {
                case 1:
                    tvOrderPayTime.setVisibility(View.GONE);
                    tvOrderTuiKuanTime.setVisibility(View.GONE);
                    tvOrderSendTime.setVisibility(View.GONE);
                    tvOrderPayWay.setVisibility(View.GONE);
                    tvHandle1.setVisibility(View.VISIBLE);
                    tvHandle2.setVisibility(View.VISIBLE);
                    tvHandle1.setText("去支付");
                    tvHandle2.setText("取消订单");
                    tvHandle1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goPay();
                        }
                    });
                    tvHandle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The OK handler calls doDismiss itself and returns true. Cancelling
                            // uses the order's product_order_id and apply_id, not the orderId from
                            // the intent.
                            MessageDialog.show(mActivity, null, "确认取消订单？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    showDialog();
                                    mPresenter.deleteOrder(orderDetail.getProduct_order_id(), orderDetail.getApply_id());
                                    baseDialog.doDismiss();
                                    return true;
                                }
                            });
                        }
                    });
                    break;
                case 2:
                    tvOrderPayTime.setVisibility(View.VISIBLE);
                    tvOrderTuiKuanTime.setVisibility(View.GONE);
                    tvOrderSendTime.setVisibility(View.GONE);
                    tvOrderPayWay.setVisibility(View.VISIBLE);
                    tvOrderPayTime.setText("支付时间：" + orderDetail.getPaytime());
                    tvOrderPayWay.setText("支付方式：" + orderDetail.getPayTypeName());
                    tvHandle1.setVisibility(View.VISIBLE);
                    tvHandle2.setVisibility(View.GONE);
                    tvHandle1.setText("申请退款");
                    tvHandle1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refund needs reasons to be loaded, otherwise the tap is silently
                            // ignored.
                            applyRefund();
                        }
                    });
                    break;
                case 3:
                    tvOrderPayTime.setVisibility(View.VISIBLE);
                    tvOrderTuiKuanTime.setVisibility(View.GONE);
                    tvOrderSendTime.setVisibility(View.VISIBLE);
                    tvOrderPayWay.setVisibility(View.VISIBLE);
                    tvOrderPayTime.setText("支付时间：" + orderDetail.getPaytime());
                    tvOrderSendTime.setText("发货时间：" + orderDetail.getFreetime());
                    tvOrderPayWay.setText("支付方式：" + orderDetail.getPayTypeName());
                    tvHandle1.setVisibility(View.VISIBLE);
                    tvHandle2.setVisibility(View.GONE);
                    tvHandle1.setText("确认收货");
                    tvHandle1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MessageDialog.show(mActivity, null, "确认收货？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    showDialog();
                                    // The literal 5 is the event code passed to the presenter's
                                    // handleEvent for receiving the goods. Its meaning lives in
                                    // the presenter.
                                    mPresenter.handleEvent(orderId, storeId, 5);
                                    baseDialog.doDismiss();
                                    return true;
                                }
                            });
                        }
                    });
                    break;
                case 4:
                    // Only state with the check-code row. Tapping it requests a code that onResult
                    // shows as a QR dialog.
                    tvCheckCode.setVisibility(View.VISIBLE);
                    tvOrderPayTime.setVisibility(View.VISIBLE);
                    tvOrderTuiKuanTime.setVisibility(View.GONE);
                    tvOrderSendTime.setVisibility(View.GONE);
                    tvOrderPayWay.setVisibility(View.VISIBLE);
                    tvOrderPayTime.setText("支付时间：" + orderDetail.getPaytime());
                    tvOrderPayWay.setText("支付方式：" + orderDetail.getPayTypeName());
                    tvHandle1.setVisibility(View.VISIBLE);
                    tvHandle2.setVisibility(View.GONE);
                    tvHandle1.setText("申请退款");
                    tvHandle1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyRefund();
                        }
                    });
                    break;
                case 5:
                    // Pickup orders skip the ship time. This branch shows the pay-way row but does
                    // not set its text here. No action buttons are offered in this state.
                    if (orderDetail.getDisdata() == 1) {
                        tvOrderPayTime.setVisibility(View.VISIBLE);
                        tvOrderTuiKuanTime.setVisibility(View.GONE);
                        tvOrderSendTime.setVisibility(View.GONE);
                        tvOrderPayWay.setVisibility(View.VISIBLE);
                        tvOrderPayTime.setText("支付时间：" + orderDetail.getPaytime());
                    } else {
                        tvOrderPayTime.setVisibility(View.VISIBLE);
                        tvOrderTuiKuanTime.setVisibility(View.GONE);
                        tvOrderSendTime.setVisibility(View.VISIBLE);
                        tvOrderPayWay.setVisibility(View.VISIBLE);
                        tvOrderPayTime.setText("支付时间：" + orderDetail.getPaytime());
                        tvOrderSendTime.setText("发货时间：" + orderDetail.getFreetime());
                        tvOrderPayWay.setText("支付方式：" + orderDetail.getPayTypeName());
                    }
                    tvHandle1.setVisibility(View.GONE);
                    tvHandle2.setVisibility(View.GONE);
                    break;
                case 6:
                    tvOrderPayTime.setVisibility(View.VISIBLE);
                    tvOrderTuiKuanTime.setVisibility(View.GONE);
                    tvOrderSendTime.setVisibility(View.GONE);
                    tvOrderPayWay.setVisibility(View.VISIBLE);
                    tvOrderPayTime.setText("支付时间：" + orderDetail.getPaytime());
                    tvOrderPayWay.setText("支付方式：" + orderDetail.getPayTypeName());
                    tvHandle1.setVisibility(View.VISIBLE);
                    tvHandle2.setVisibility(View.GONE);
                    tvHandle1.setText("取消申请退款");
                    tvHandle1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MessageDialog.show(mActivity, null, "确认取消退款？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    showDialog();
                                    // Withdrawing a refund request reuses applyRefund with an
                                    // empty reason string, instead of a separate presenter call.
                                    mPresenter.applyRefund(orderId, storeId, "");
                                    baseDialog.doDismiss();
                                    return true;
                                }
                            });
                        }
                    });
                    break;
                case 7:
                    tvOrderPayTime.setVisibility(View.VISIBLE);
                    tvOrderTuiKuanTime.setVisibility(View.GONE);
                    tvOrderSendTime.setVisibility(View.GONE);
                    tvOrderPayWay.setVisibility(View.VISIBLE);
                    tvOrderPayTime.setText("支付时间：" + orderDetail.getPaytime());
                    tvOrderPayWay.setText("支付方式：" + orderDetail.getPayTypeName());
                    tvHandle1.setVisibility(View.VISIBLE);
                    tvHandle2.setVisibility(View.GONE);
                    tvHandle1.setText("申请退款");
                    tvHandle1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyRefund();
                        }
                    });
                    break;
                case 8:
                    tvOrderPayTime.setVisibility(View.VISIBLE);
                    // Only state that shows the refund time. Both action buttons are hidden.
                    tvOrderTuiKuanTime.setVisibility(View.VISIBLE);
                    tvOrderSendTime.setVisibility(View.GONE);
                    tvOrderPayWay.setVisibility(View.VISIBLE);
                    tvOrderPayTime.setText("支付时间：" + orderDetail.getPaytime());
                    tvOrderTuiKuanTime.setText("退款时间：" + orderDetail.getRefundtime());
                    tvOrderPayWay.setText("支付方式：" + orderDetail.getPayTypeName());
                    tvHandle1.setVisibility(View.GONE);
                    tvHandle2.setVisibility(View.GONE);
                    break;
                case 9:
                    tvOrderPayTime.setVisibility(View.VISIBLE);
                    tvOrderTuiKuanTime.setVisibility(View.GONE);
                    tvOrderSendTime.setVisibility(View.GONE);
                    tvOrderPayWay.setVisibility(View.VISIBLE);
                    // Unlike the other paid states, the pay-way text is not set here, although its
                    // row is made visible.
                    tvOrderPayTime.setText("支付时间：" + orderDetail.getPaytime());
                    tvHandle1.setVisibility(View.VISIBLE);
                    tvHandle2.setVisibility(View.GONE);
                    tvHandle1.setText("申请退款");
                    tvHandle1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyRefund();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Two-step flow: pick a reason from a single-choice list, then confirm. Only the first
     * selected text is sent as the reason, and the index is not used. The early return covers both
     * a null and an empty reason list.
     */
    private void applyRefund() {
        if (reasons == null || reasons.size() <= 0) return;
        // The presenter turns the BaseBean list into the display strings for the dialog.
        SingleSelectDialog.with(mActivity, mPresenter.getStringValues(reasons))
                .setConfirmListener(new ConfirmListener() {
                    @Override
                    public void confirm(int index, String... texts) {
                        MessageDialog.show(mActivity, null, "确认申请退款？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                showDialog();
                                mPresenter.applyRefund(orderId, storeId, texts[0]);
                                baseDialog.doDismiss();
                                return true;
                            }
                        });
                    }
                }).show();
    }

    /**
     * Rebuilds the unpaid order as a single-store cart, so payment goes through the normal
     * checkout screen. It is reached only from the state-1 button, which exists only after
     * orderDetail is set.
     */
    private void goPay() {
        List<Cart> carts = new ArrayList<>();
        Cart cart = new Cart();
        cart.setApply_id(orderDetail.getApply_id());
        cart.setApply_name(orderDetail.getApply_name());
        // The two delivery flags are complements: disdata 1 gives is_doordata 1 and is_disdata 0,
        // and any other disdata gives 0 and 1.
        cart.setIs_doordata(orderDetail.getDisdata() == 1 ? 1 : 0);
        cart.setIs_disdata(orderDetail.getDisdata() == 1 ? 0 : 1);
        // Flags free delivery with the same exact "0.00" string test used for the cost line.
        cart.setIs_epdata(TextUtils.equals("0.00", orderDetail.getFreight()) ? 1 : 0);
        List<Cart.GuigeBean> list = new ArrayList<>();
        // Each ordered kind becomes one GuigeBean holding quantity, ids and a nested KindBean. The
        // quantity is stored both as a number and, on the KindBean, as text.
        for (OrderDetail.KindBean item : orderDetail.getKind()) {
            Cart.GuigeBean bean = new Cart.GuigeBean();
            bean.setNumber(item.getNumber());
            bean.setApply_id(orderDetail.getApply_id());
            bean.setProduct_id(item.getProduct_id());
            bean.setKind_id(item.getKind_id());
            GoodsItem.KindBean kindBean = new GoodsItem.KindBean();
            kindBean.setName(item.getK_name());
            kindBean.setPrice(item.getPrice());
            kindBean.setImages(item.getImages());
            kindBean.setNumber(item.getNumber() + "");
            kindBean.setId(item.getKind_id());
            kindBean.setProduct_id(item.getProduct_id());
            bean.setKind(kindBean);
            list.add(bean);
        }
        cart.setGuige(list);
        carts.add(cart);
        Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
        // The list is built as an ArrayList, so the cast succeeds. The extra only works if Cart is
        // Parcelable.
        intent.putParcelableArrayListExtra("carts", (ArrayList<? extends Parcelable>) carts);
        startActivity(intent);
    }

    /**
     * Handles the rows bound by annotation. The action buttons get their listeners in setView
     * instead.
     */
    @OnClick({R.id.tv_check_code, R.id.tv_user_name, R.id.tv_connect, R.id.tv_copy_order_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_code:
                // Only visible in state 4. The answer comes back as onResult type 4.
                mPresenter.getCode(orderId, storeId);
                break;
            case R.id.tv_user_name:
                // Guards against taps that happen before the first detail reply.
                if (orderDetail != null) {
                    Intent intent = new Intent(mActivity, StoreDetailActivity.class);
                    intent.putExtra("id", orderDetail.getApply_id());
                    startActivity(intent);
                }
                break;
            case R.id.tv_connect:
                if (orderDetail != null) {
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("toUserId", orderDetail.getSell_user_id());
                    intent.putExtra("toImgHead", orderDetail.getSell_image());
                    // The store's apply_name is passed as the chat partner's nickname, next to the
                    // seller's user id and image.
                    intent.putExtra("toNickName", orderDetail.getApply_name());
                    startActivity(intent);
                }
                break;
            case R.id.tv_copy_order_num:
                if (orderDetail != null) {
                    // Copies the order number without its "订单编号：" display prefix.
                    ClipboardUtils.copyText(mActivity, orderDetail.getOrder_no());
                    ToastUtils.show("已复制");
                }
                break;
        }
    }
}
