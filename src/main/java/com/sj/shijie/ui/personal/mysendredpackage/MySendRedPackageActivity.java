/*
 * Lists, page by page, the red packages the current user has published, and opens a package's
 * detail screen when its row is tapped. The activity holds the page number. Start and
 * pull-to-refresh request page 1, and load-more requests the next page. The presenter answers
 * through onResult with flag 0 and a list, or with flag -1 on failure. The adapter uses the same
 * page number to decide whether to replace or append.
 */
package com.sj.shijie.ui.personal.mysendredpackage;

import android.content.Intent;

import androidx.annotation.NonNull;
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

/**
 * des:我的发布的红包
 */
public class MySendRedPackageActivity extends MVPBaseActivity<MySendRedPackageContract.View, MySendRedPackagePresenter>
        implements MySendRedPackageContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MySendRedPackageAdapter mySendRedPackageAdapter;
    /**
     * The page requested most recently, starting at 1.
     */
    private int curPage = 1;

    @Override
    public void onResult(int flag, Object obj) {
        // Whatever the outcome, the dialog and both refresh animations are closed.
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (flag == 0) {
            mySendRedPackageAdapter.refreshDatas((List<RedPackage>) obj, curPage);
        } else if (flag == -1 && curPage > 1) {
            curPage--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more;
    }

    @Override
    public void initViews() {
        setTitle("我发布的红包", false, false);
        // Rows are separated by vertical-list dividers.
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mySendRedPackageAdapter = new MySendRedPackageAdapter(mActivity);
        recyclerView.setAdapter(mySendRedPackageAdapter);
        // Only the first load shows the blocking dialog.
        showDialog();
        mPresenter.getRedPackages(curPage);
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getRedPackages(curPage);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                curPage++;
                mPresenter.getRedPackages(curPage);
            }
        });

        mySendRedPackageAdapter.setOnItemClickListener(new RcvItemViewClickListener<RedPackage>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, RedPackage data, int position) {
                Intent intent = new Intent(mActivity, RedPackageDetailActivity.class);
                // The detail screen receives flag 1 and the package id under activity_id.
                intent.putExtra("flag", 1);
                intent.putExtra("activity_id", data.getId());
                startActivity(intent);
            }
        });
    }
}
