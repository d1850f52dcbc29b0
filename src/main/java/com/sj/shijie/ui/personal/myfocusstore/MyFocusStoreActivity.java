/*
 * Shows the user's followed stores as a paged list with pull-to-refresh and load-more. The
 * activity owns the page counter: each gesture adjusts curPage and then asks the presenter for
 * that page. The presenter answers through onResult, which passes a successful list and its page
 * number to the adapter. On failure it steps the counter back. Tapping a row opens the store
 * detail screen for that store.
 */
package com.sj.shijie.ui.personal.myfocusstore;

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
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.livecircle.storelist.StoreListAdapter;

import java.util.List;

public class MyFocusStoreActivity extends MVPBaseActivity<MyFocusStoreContract.View, MyFocusStorePresenter>
        implements MyFocusStoreContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private StoreListAdapter storeListAdapter;
    /**
     * Page most recently requested, starting at 1; the listeners change it before each request and
     * onResult reads it when the answer arrives.
     */
    private int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more_bg_white;
    }


    @Override
    public void onResult(int what, Object info) {
        // Both indicators are stopped on every result because onResult cannot tell whether a
        // refresh or a load-more started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The presenter sends 0 with a list on success and -1 with null on error. On error a
        // load-more is undone: at page 3 a failure drops curPage to 2, so the next load-more asks
        // for page 3 again. At page 1 the counter stays at 1.
        if (what == 0) {
            // The cast relies on the presenter passing a List<StoreDetailInfo> whenever what is 0.
            storeListAdapter.refreshDatas((List<StoreDetailInfo>) info, curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }

    @Override
    public void initViews() {
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        storeListAdapter = new StoreListAdapter(mActivity);
        recyclerView.setAdapter(storeListAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so the answer is handled as the first page.
                curPage = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onResult rolls it back if the request fails.
                curPage++;
                initData();
            }
        });

        storeListAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreDetailInfo>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, StoreDetailInfo data, int pos) {
                Intent intent = new Intent(mActivity, StoreDetailActivity.class);
                // The detail screen receives the store's id under the key "id".
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });

        setTitle("我关注的店铺", false, false);
        // The first load runs only after the adapter exists, because onResult hands the data to
        // it.
        initData();
    }

    private void initData() {
        mPresenter.getMyfocus(curPage);
    }
}
