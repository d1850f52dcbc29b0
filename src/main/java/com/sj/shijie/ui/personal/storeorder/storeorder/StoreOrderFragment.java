/*
 * Shows one order tab: a refreshable, paged list of the store's orders for one type, plus the
 * confirm dialogs for order actions. Every load goes through onFragmentFirstVisible to the
 * presenter with type and curPage. Pull-to-refresh, load-more, the detail-refresh event and each
 * successful action all reload this way. Row buttons arrive as OnOrderHandle events; once the user
 * confirms, the presenter is called, and its result code comes back to onResult.
 */
package com.sj.shijie.ui.personal.storeorder.storeorder;

import android.content.Intent;
import android.os.Bundle;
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
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.StoreOrder;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.personal.storeorder.storeorderdetail.StoreOrderDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreOrderFragment extends MVPBaseFragment<StoreOrderContract.View, StoreOrderPresenter> implements StoreOrderContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private StoreOrderAdapter storeOrderAdapter;
    /**
     * Order type for this tab, read from the arguments; it stays 0 if none were set.
     */
    private int type;
    /**
     * 1-based page number, sent as offset. Page 1 replaces the list, and higher pages append to
     * it.
     */
    private int curPage = 1;

    /**
     * The type is kept in the arguments so it survives the system recreating the fragment, and
     * initViews reads it back.
     */
    public static StoreOrderFragment newInstance(int type) {
        StoreOrderFragment fragment = new StoreOrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOrderDetailRefresh(EventItemManager.OnOrderDetailRefresh onOrderDetailRefresh) {
        curPage = 1;
        onFragmentFirstVisible();
    }

    /**
     * Codes: 0 is list data; 3, 5 and 7 echo the state sent to handleEvent; 8 is agreeRefund. -1
     * also steps a failed load-more page back; any other code only ends the loading indicators.
     */
    @Override
    public void onResult(int code, Object data) {
        hideDialog();
        // Only a failed load-more steps the page back, so the next pull asks for the same page.
        // Example: a failure on page 3 leaves curPage at 2, and the next load-more tries 3 again.
        if (code == -1 && smartRefreshLayout.isLoading() && curPage > 1) {
            curPage--;
        }
        // Both indicators are ended for every code, failures included, so neither spinner stays
        // stuck.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        switch (code) {
            case 0:
                // curPage tells the adapter whether to replace the list (page 1) or append to it.
                storeOrderAdapter.refreshDatas((List<StoreOrder>) data, curPage);
                break;
            case 3:
                ToastUtils.show("已发货");
                // After each successful action the list reloads from page 1 so it shows the new
                // state; the four cases differ only in the toast.
                curPage = 1;
                onFragmentFirstVisible();
                break;
            case 5:
                ToastUtils.show("成功确认自提");
                curPage = 1;
                onFragmentFirstVisible();
                break;
            case 7:
                ToastUtils.show("已拒绝");
                curPage = 1;
                onFragmentFirstVisible();
                break;
            case 8:
                ToastUtils.show("同意成功");
                curPage = 1;
                onFragmentFirstVisible();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOrderHandle(EventItemManager.OnOrderHandle onOrderHandle) {
        // Every tab fragment subscribes to the same event, so this check lets only the fragment
        // with currentVisibleState set open a dialog.
        if (!currentVisibleState)
            return;
        // Flag 4 sends state 3, flag 6 sends state 7 and flag 7 sends state 5 through handleEvent,
        // while flag 5 calls agreeRefund; other flags are ignored.
        switch (onOrderHandle.flag) {

            case 4:
                MessageDialog.show(mActivity, null, "确认已发货？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The progress dialog opens before the request, and onResult hides it on
                        // success and failure alike.
                        showDialog();
                        mPresenter.handleEvent(onOrderHandle.storeOrder.getProduct_order_id(), onOrderHandle.storeOrder.getApply_id(), 3);
                        baseDialog.doDismiss();
                        return true;
                    }
                });
                break;
            case 5:
                MessageDialog.show(mActivity, null, "确认同意？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        showDialog();
                        mPresenter.agreeRefund(onOrderHandle.storeOrder.getProduct_order_id(), onOrderHandle.storeOrder.getApply_id());
                        baseDialog.doDismiss();
                        return true;
                    }
                });
                break;
            case 6:
                MessageDialog.show(mActivity, null, "确认拒绝？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        showDialog();
                        mPresenter.handleEvent(onOrderHandle.storeOrder.getProduct_order_id(), onOrderHandle.storeOrder.getApply_id(), 7);
                        baseDialog.doDismiss();
                        return true;
                    }
                });
                break;
            case 7:
                MessageDialog.show(mActivity, null, "确认已自提？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        showDialog();
                        mPresenter.handleEvent(onOrderHandle.storeOrder.getProduct_order_id(), onOrderHandle.storeOrder.getApply_id(), 5);
                        baseDialog.doDismiss();
                        return true;
                    }
                });
                break;
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void initViews(View rootView, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        storeOrderAdapter = new StoreOrderAdapter(mActivity);
        recyclerView.setAdapter(storeOrderAdapter);
        // A row click opens the detail screen with the order id and the store's apply id.
        storeOrderAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreOrder>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, StoreOrder itemData, int position) {
                Intent intent = new Intent(mActivity, StoreOrderDetailActivity.class);
                intent.putExtra("orderId", itemData.getProduct_order_id());
                intent.putExtra("storeId", itemData.getApply_id());
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1; load-more below advances curPage before the request,
                // and onResult steps it back if that load fails.
                curPage = 1;
                onFragmentFirstVisible();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curPage++;
                onFragmentFirstVisible();
            }
        });
        // Shows the progress dialog at the start; onResult hides it when a response arrives.
        showDialog();
    }

    @Override
    public boolean getRegisterEventBus() {
        // Returning true asks the base fragment to register with the EventBus, which both
        // @Subscribe methods depend on.
        return true;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Also serves as the reload entry point: each call sends type and the current curPage, so
        // callers set curPage first.
        super.onFragmentFirstVisible();
        mPresenter.getStoreOrders(type, curPage);
    }
}
