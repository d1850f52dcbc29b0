/*
 * Shows the red packages the user has received as a paged list with pull-to-refresh and load-more.
 * initViews builds the adapter and starts the first load behind a loading dialog. initListener
 * attaches the gestures and row taps, each of which works on the shared curPage counter. The
 * presenter's answer arrives in onResult, which passes a successful list and its page number to
 * the adapter. On failure it steps the page back. Tapping a row opens the red package detail
 * screen.
 */
package com.sj.shijie.ui.personal.mygetredpackage;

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
import com.sj.shijie.bean.RedPackage;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.maplive.redpackagedetail.RedPackageDetailActivity;

import java.util.List;

public class MyGetRedPackageActivity extends MVPBaseActivity<MyGetRedPackageContract.View, MyGetRedPackagePresenter>
        implements MyGetRedPackageContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MyGetRedPackageAdapter myGetRedPackageAdapter;
    /**
     * Page most recently requested, starting at 1, shared by the gesture listeners and onResult.
     */
    private int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more;
    }

    @Override
    public void onResult(int what, Object info) {
        // Closes the dialog from the first load. It runs on every result, including refreshes that
        // never showed it.
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // 0 means success with a list; otherwise a failed load-more is undone, e.g. page 4 failing
        // returns curPage to 3, while page 1 stays at 1.
        if (what == 0) {
            // The adapter replaces its rows for page 1 and appends for any later page.
            myGetRedPackageAdapter.refreshDatas((List<RedPackage>) info, curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }

    @Override
    public void initViews() {
        setTitle("我领取的红包", false, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        myGetRedPackageAdapter = new MyGetRedPackageAdapter(mActivity);
        recyclerView.setAdapter(myGetRedPackageAdapter);

        // Only this first load shows the dialog; later loads rely on the refresh layout's own
        // indicators.
        showDialog();
        mPresenter.getRedPackages(curPage);
    }

    @Override
    public void initListener() {
        // This method uses myGetRedPackageAdapter, so it needs initViews to have created the
        // adapter first.
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so the answer replaces the list.
                curPage = 1;
                mPresenter.getRedPackages(curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onResult rolls it back if the request fails.
                curPage++;
                mPresenter.getRedPackages(curPage);
            }
        });

        myGetRedPackageAdapter.setOnItemClickListener(new RcvItemViewClickListener<RedPackage>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, RedPackage data, int pos) {
                Intent intent = new Intent(mActivity, RedPackageDetailActivity.class);
                // The detail screen receives flag 1 and the package's ad id under "activity_id".
                intent.putExtra("flag", 1);
                intent.putExtra("activity_id", data.getAd_id());
                startActivity(intent);
            }
        });
    }
}
