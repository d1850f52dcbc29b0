/*
 * Lists goods from the server page by page and lets the user pick one. A pick is posted on the
 * event bus as an OnSelectGoods event carrying the item's id and name, and then the screen closes.
 * initViews builds the list and requests page 1. The refresh and load-more listeners in
 * initListener move curPage and ask the presenter again. Every reply comes back through onResult,
 * which stops the spinners and then either hands the list to the adapter or rolls back the page.
 * curPage is the only state that the listeners and onResult share.
 */
package com.sj.shijie.ui.maplive.sendad.select_goods;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.TuiJianGoodsListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectGoodsActivity extends MVPBaseActivity<SelectGoodsContract.View, SelectGoodsPresenter> implements SelectGoodsContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TuiJianGoodsListAdapter goodsListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more;
    }

    @Override
    public void initViews() {
        setTitle("选择商品", false, false);

        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(goodsListAdapter = new TuiJianGoodsListAdapter(mActivity));

        showDialog();
        // The dialog shown here is closed in onResult, whether the request succeeds or fails.
        mPresenter.getFuJin(curPage);
    }

    @Override
    public void initListener() {
        super.initListener();
        // goodsListAdapter is created in initViews, so initViews must have run before this method,
        // or this line fails on a null adapter.
        goodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem data, int position) {
                EventBus.getDefault().post(new EventItemManager.OnSelectGoods(data.getId(), data.getName()));
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getFuJin(curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curPage++;
                mPresenter.getFuJin(curPage);
            }
        });
    }

    /**
     * Page number sent to the presenter: it starts at 1, pull-to-refresh resets it to 1, and
     * load-more raises it by one.
     */
    private int curPage = 1;

    @Override
    public void onResult(int code, Object object) {
        hideDialog();
        // Both spinners are finished on every reply, because onResult cannot tell which gesture
        // started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (code == 0) {
            goodsListAdapter.refreshDatas((List<GoodsItem>) object, curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }


}
