/*
 * Shows nearby goods as a paged list. initViews creates the adapter and asks the presenter for
 * page 1; pull-to-refresh restarts at page 1 and load-more asks for the next page. The presenter
 * answers through onResult, which ends the loading indicators and either hands the list to the
 * adapter or rolls the page counter back. Tapping a row opens the goods detail screen with the
 * item under the "goodsItem" extra.
 */
package com.sj.shijie.ui.livecircle.morefujingoods;

import android.content.Intent;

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
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.TuiJianGoodsListAdapter;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;

import java.util.List;

public class MoreFuJinGoodsActivity extends MVPBaseActivity<MoreFuJinGoodsContract.View, MoreFuJinGoodsPresenter> implements MoreFuJinGoodsContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private TuiJianGoodsListAdapter goodsListAdapter;
    /**
     * 1-based page counter shared by refresh, load-more and onResult; it is moved before each
     * request and undone if that request fails.
     */
    private int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more;
    }

    @Override
    public void initViews() {
        setTitle("附近商品", false, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // The adapter is created here and later used by initListener and onResult, so both rely on
        // this assignment having run.
        recyclerView.setAdapter(goodsListAdapter = new TuiJianGoodsListAdapter(mActivity));
        // Dismissed by hideDialog in onResult, whether the request succeeds or fails.
        showDialog();
        mPresenter.getFuJin(curPage);
    }

    @Override
    public void initListener() {
        super.initListener();
        goodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder rcvHolder, GoodsItem item, int position) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("goodsItem", item);
                startActivity(intent);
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
                // Advanced before the request; if page 3 fails, onResult brings the counter back
                // to 2 so the next load-more asks for page 3 again.
                curPage++;
                mPresenter.getFuJin(curPage);
            }
        });
    }

    @Override
    public void onResult(int flag, Object data) {
        hideDialog();
        // Both indicators are finished on every result, since either gesture may have started the
        // request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (flag == 0) {
            // A flag of 0 carries a List of GoodsItem, and the current page number goes along with
            // it.
            goodsListAdapter.refreshDatas((List<GoodsItem>) data, curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }
}
