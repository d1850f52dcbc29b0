/*
 * Lists the cart page by page in a SmartRefreshLayout and keeps the select-all box, total price
 * and settle count in step with the adapter. Every onResume shows the dialog and reloads page 1;
 * pull-to-refresh reloads page 1 and load more asks for curPage + 1. EventBus events from the rows
 * recount the totals. A delete event asks first, then deletes through the presenter and reloads
 * page 1 on result 1. Settling passes the adapter's selected carts to ConfirmOrderActivity.
 */
package com.sj.shijie.ui.personal.cart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.confirmorder.ConfirmOrderActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车: the cart by store; selection and counts live on the beans, totals come from CartAdapter,
 * the chosen lines go to ConfirmOrderActivity as the "carts" extra.
 */
public class CartActivity extends MVPBaseActivity<CartContract.View, CartPresenter> implements CartContract.View {
    private SmartRefreshLayout smartRefreshLayout;
    private TextView tvSelectAll;
    private TextView tvCountPrice;
    private TextView tvSettlement;
    private CartAdapter cartAdapter;
    /**
     * The page last asked for; load sets it before the call, and onResult steps it back when a
     * later page fails or comes back empty.
     */
    private int curPage = 1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCartStateChange(EventItemManager.OnCartStateChange event) {
        showCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCartSkuStateChange(EventItemManager.OnCartSkuStateChange event) {
        // Positions outside 0 to size-1 are not passed to setPosStatus; the totals are recounted
        // either way.
        if (event.pos >= 0 && event.pos < cartAdapter.getDataSize())
            cartAdapter.setPosStatus(event.pos);
        showCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCartSkuCountChange(EventItemManager.OnCartSkuCountChange event) {
        showCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDeleteCart(EventItemManager.OnDeleteCart event) {
        // The id is captured from the event, so the dialog deletes the line it was opened for; it
        // then dismisses itself and consumes the click.
        MessageDialog.show(mActivity, null, "确认删除该商品？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                showDialog();
                mPresenter.deletedCart(event.id);
                baseDialog.doDismiss();
                return true;
            }
        });
    }

    @Override
    public void onResult(int code, Object result) {
        hideDialog();
        // Both are finished for every result, since either gesture may have started this load.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        switch (code) {
            case 0:
                List<Cart> carts = (List<Cart>) result;
                // If page 3 arrives empty, curPage drops to 2 and refreshDatas gets the empty list
                // with page 2; page 1 never steps back.
                if (curPage > 1 && (carts == null || carts.isEmpty()))
                    curPage--;
                cartAdapter.refreshDatas(carts, curPage);
                showCount();
                break;
            case 1:
                ToastUtils.show("删除成功");
                // load(1) resets curPage to 1 before asking for the first page again.
                load(1);
                break;
            case -1:
                // A failed later page is rolled back, so the next load more asks for it again; a
                // failed page 1 leaves the list as it was.
                if (curPage > 1)
                    curPage--;
                break;
        }
    }

    private void load(int page) {
        curPage = page;
        mPresenter.getCart(curPage);
    }

    /** Totals and the select-all state from the adapter. */
    private void showCount() {
        // An empty list never counts as all selected, so the box shows unticked even if
        // isAllSlected is true for no rows.
        boolean all = cartAdapter.getDataSize() > 0 && cartAdapter.isAllSlected();
        tvSelectAll.setSelected(all);
        tvSelectAll.setText(all ? "☑ 全选" : "☐ 全选");
        tvCountPrice.setText("合计：¥" + cartAdapter.getCountPrice());
        tvSettlement.setText("结算(" + cartAdapter.getCount() + ")");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initViews() {
        setTitle("购物车", false, false);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        tvSelectAll = findViewById(R.id.tv_select_all);
        tvCountPrice = findViewById(R.id.tv_count_price);
        tvSettlement = findViewById(R.id.tv_settlement);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(cartAdapter = new CartAdapter(mActivity));
        showCount();
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> load(1));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(curPage + 1));
        tvSelectAll.setOnClickListener(v -> {
            // With no rows the tap does nothing, matching showCount's rule for an empty list.
            if (cartAdapter.getDataSize() == 0)
                return;
            // The new state is the opposite of what the box shows, so a ticked box clears every
            // line.
            cartAdapter.setAllStatus(!tvSelectAll.isSelected());
            showCount();
        });
        tvSettlement.setOnClickListener(v -> {
            if (cartAdapter.getSelectedCarts().isEmpty()) {
                ToastUtils.show("请选择商品");
                return;
            }
            Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
            intent.putParcelableArrayListExtra("carts", cartAdapter.getSelectedCarts());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so lines bought or changed elsewhere show as the server has them.
        showDialog();
        load(1);
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }
}
