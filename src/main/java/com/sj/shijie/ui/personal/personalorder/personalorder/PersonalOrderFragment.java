/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list and carries out the order
 * actions its rows request. The type from newInstance and curPage go to the presenter through
 * onFragmentFirstVisible, which refresh, load-more and each successful action reuse to reload.
 * Answers come back through onResult, keyed by flag. Row buttons in PersonalOrderAdapter post
 * OnOrderHandle events on EventBus; OnOrderHandle confirms with a dialog where needed and then
 * calls the presenter. curPage and reasons are shared by these callbacks.
 */
package com.sj.shijie.ui.personal.personalorder.personalorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.StoreOrder;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.dialog.ConfirmListener;
import com.sj.shijie.ui.dialog.ShowQRCodeDialog;
import com.sj.shijie.ui.dialog.SingleSelectDialog;
import com.sj.shijie.ui.livecircle.confirmorder.ConfirmOrderActivity;
import com.sj.shijie.ui.personal.personalorder.personorderdetail.PersonOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @noinspection ALL
 */
public class PersonalOrderFragment extends MVPBaseFragment<PersonalOrderContract.View, PersonalOrderPresenter> implements PersonalOrderContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initViews; onResult feeds it each loaded page.
     */
    private PersonalOrderAdapter personalOrderAdapter;
    /**
     * The page to request next, starting at 1. Load-more raises it before the request, and
     * onResult lowers it back if that request fails.
     */
    private int curPage = 1;
    /**
     * Order type from the arguments, 0 when absent; it is passed with every order-list request.
     */
    private int type;
    /**
     * Refund reasons loaded alongside each list request. It is null until the first flag 1 result,
     * and refund taps are ignored while it is null or empty.
     */
    private List<BaseBean> reasons;

    /**
     * The type travels in the arguments bundle, so it survives the fragment being recreated by the
     * system and is read in initViews.
     */
    public static PersonalOrderFragment newInstance(int type) {
        PersonalOrderFragment storeOrderFragment = new PersonalOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        storeOrderFragment.setArguments(bundle);
        return storeOrderFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void initViews(android.view.View rootView, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        // Tapping an order card opens its detail screen with the order and store ids, the same as
        // tapping a SKU inside it.
        recyclerView.setAdapter(personalOrderAdapter = new PersonalOrderAdapter(mActivity));
        personalOrderAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreOrder>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, StoreOrder data, int position) {
                Intent intent = new Intent(mActivity, PersonOrderDetailActivity.class);
                intent.putExtra("orderId", data.getProduct_order_id());
                intent.putExtra("storeId", data.getApply_id());
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, which makes the adapter replace its rows.
                curPage = 1;
                onFragmentFirstVisible();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before loading; if the load fails, onResult steps it back so
                // the next load-more asks for the same page.
                curPage++;
                onFragmentFirstVisible();
            }
        });
        // The loading dialog shown here is hidden by the next onResult, whatever its flag.
        showDialog();
    }

    @Override
    public void onResult(int flag, Object objbect) {
        hideDialog();
        // Flag -1 is the failure path. Only a failed load-more above page 1 undoes the increment;
        // for example, curPage 3 failing returns to 2, while a failed refresh stays on page 1.
        if (flag == -1 && smartRefreshLayout.isLoading() && curPage > 1) {
            curPage--;
        }
        // Both indicators are finished on every result, so neither spinner is left running, even
        // for results unrelated to the list.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        switch (flag) {
            case 0:
                // curPage decides replace versus append in the adapter, so it must already be the
                // page this list belongs to.
                personalOrderAdapter.refreshDatas((List<StoreOrder>) objbect, curPage);
                break;
            case 1:
                reasons = (List<BaseBean>) objbect;
                break;
            // Results 2, 3 and 5 each show a toast and reload from page 1, so the changed order
            // appears in its new state.
            case 2:
                ToastUtils.show("已提交");
                curPage = 1;
                onFragmentFirstVisible();
                break;
            case 3:
                ToastUtils.show("已确认");
                curPage = 1;
                onFragmentFirstVisible();
                break;
            case 4:
                // The result here is a string, handed to the QR dialog as its content.
                ShowQRCodeDialog.with(mActivity, (String) objbect).show();
                break;
            case 5:
                ToastUtils.show("取消成功");
                curPage = 1;
                onFragmentFirstVisible();
                break;
        }
    }

    /**
     * Used both for the first show and for every reload: it requests page curPage of this tab's
     * type and reloads the refund reasons each time.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mPresenter.getPersonalOrders(type, curPage);
        mPresenter.getReasons();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOrderHandle(EventItemManager.OnOrderHandle onOrderHandle) {
        // Every live tab fragment has this subscriber, so only the visible one acts; this keeps
        // one tap from opening a dialog or screen per tab.
        if (currentVisibleState) {
            switch (onOrderHandle.flag) {
                // Pay: rebuilds the order as a single-store cart so the order confirmation screen
                // can take it like a cart checkout.
                case 0:
                    StoreOrder storeOrder = onOrderHandle.storeOrder;
                    ArrayList<Cart> allCarts = new ArrayList<>();
                    Cart cart = new Cart();
                    cart.setApply_id(storeOrder.getApply_id());
                    cart.setApply_name(storeOrder.getMerchant_name());
                    // Self pickup and delivery are set as complements: pickup gives doordata 1 and
                    // disdata 0, and anything else gives the reverse.
                    cart.setIs_doordata(TextUtils.equals("上门自提", storeOrder.getDisdata()) ? 1 : 0);
                    cart.setIs_disdata(TextUtils.equals("上门自提", storeOrder.getDisdata()) ? 0 : 1);
                    // Free delivery uses the same exact "0.00" match as the adapter's delivery
                    // label.
                    cart.setIs_epdata(TextUtils.equals("0.00", storeOrder.getFreight()) ? 1 : 0);
                    ArrayList<Cart.GuigeBean> guigeBeans = new ArrayList<>();
                    for (StoreOrder.KindBean kindBean : storeOrder.getKind()) {
                        Cart.GuigeBean guigeBean = new Cart.GuigeBean();
                        // Integer.parseInt throws NumberFormatException if a SKU's number is not a
                        // decimal integer string.
                        guigeBean.setNumber(Integer.parseInt(kindBean.getNumber()));
                        guigeBean.setApply_id(storeOrder.getApply_id());
                        guigeBean.setProduct_id(kindBean.getPo_id());
                        guigeBean.setKind_id(kindBean.getKind_id());
                        guigeBean.setP_name(kindBean.getP_name());
                        GoodsItem.KindBean kindBean1 = new GoodsItem.KindBean();
                        kindBean1.setName(kindBean.getName());
                        kindBean1.setPrice(kindBean.getP_price());
                        kindBean1.setImages(kindBean.getImages());
                        kindBean1.setNumber(kindBean.getNumber() + "");
                        kindBean1.setProduct_id(kindBean.getPo_id());
                        guigeBean.setKind(kindBean1);
                        guigeBeans.add(guigeBean);
                    }
                    cart.setGuige(guigeBeans);
                    allCarts.add(cart);
                    Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
                    intent.putParcelableArrayListExtra("carts", allCarts);
                    startActivity(intent);
                    break;
                // Cancelling a refund goes through applyRefund with an empty reason, after a
                // confirm dialog.
                case 4:
                    MessageDialog.show(mActivity, null, "确认取消退款？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, android.view.View v) {
                            showDialog();
                            mPresenter.applyRefund(onOrderHandle.storeOrder.getProduct_order_id(), onOrderHandle.storeOrder.getApply_id(), "");
                            baseDialog.doDismiss();
                            return true;
                        }
                    });
                    break;
                case 1:
                    // Without loaded reasons this case does nothing: no dialog and no message.
                    if (reasons != null && reasons.size() > 0) {
                        SingleSelectDialog.with(mActivity, mPresenter.getStringValues(reasons)).setConfirmListener(
                                new ConfirmListener() {
                                    @Override
                                    public void confirm(int pos, String... datas) {
                                        MessageDialog.show(mActivity, null, "确认申请退款？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, android.view.View v) {
                                                showDialog();
                                                // datas[0] is the reason string the selection dialog
                                                // returned, and it becomes the refund reason.
                                                mPresenter.applyRefund(onOrderHandle.storeOrder.getProduct_order_id(), onOrderHandle.storeOrder.getApply_id(), datas[0]);
                                                baseDialog.doDismiss();
                                                return true;
                                            }
                                        });
                                    }
                                })
                                .show();
                    }
                    break;
                case 2:
                    MessageDialog.show(mActivity, null, "确认收货？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, android.view.View v) {
                            showDialog();
                            // Receipt is confirmed through handleEvent with the event code 5.
                            mPresenter.handleEvent(onOrderHandle.storeOrder.getProduct_order_id(), onOrderHandle.storeOrder.getApply_id(), 5);
                            baseDialog.doDismiss();
                            return true;
                        }
                    });
                    break;
                case 3:
                    // Shown without a confirmation or loading dialog.
                    mPresenter.getCode(onOrderHandle.storeOrder.getProduct_order_id(), onOrderHandle.storeOrder.getApply_id());
                    break;
                // Flag 5, posted by the unpaid order's hidden second button, deletes the order
                // after confirmation.
                case 5:
                    MessageDialog.show(mActivity, null, "确认删除该订单？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, android.view.View v) {
                            showDialog();
                            mPresenter.deleteOrder(onOrderHandle.storeOrder.getProduct_order_id(), onOrderHandle.storeOrder.getApply_id());
                            baseDialog.doDismiss();
                            return true;
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Has no visibility check, so every live tab reloads from page 1 whenever this event is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOrderDetailRefresh(EventItemManager.OnOrderDetailRefresh onOrderDetailRefresh) {
        curPage = 1;
        onFragmentFirstVisible();
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

}
