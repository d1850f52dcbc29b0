/*
 * Lists the positions the user has applied to, ten per page, with pull-to-refresh and load-more.
 * curPage is the only page counter: refresh resets it to 1, load-more raises it before calling the
 * presenter, and a failed load lowers it again. onResult closes the dialog and both refresh
 * indicators whatever the outcome. On success it hands the list to the adapter along with the page
 * number.
 */
package com.sj.shijie.ui.personal.myapply;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.zhaopin.detail.ZhaoPinDetailActivity;
import com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist.zhaopinitem.ZhiWeiAdapter;

import java.util.List;

public class MyApplyActivity extends MVPBaseActivity<MyApplyContract.View, MyApplyPresenter>
        implements MyApplyContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ZhiWeiAdapter zhiWeiAdapter;
    /**
     * Pages start at 1, and this number is sent to the server as the request's offset.
     */
    private int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more_bg_white;
    }

    @Override
    public void onResult(int result, Object data) {
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (result == 0){
            // The untyped list from the presenter is passed on together with the page it answers.
            zhiWeiAdapter.refreshDatas((List) data,curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }

    @Override
    public void initViews() {
        setTitle("我的投递", false, false);

        // initListener reads zhiWeiAdapter, so it depends on this line having created the adapter
        // first.
        recyclerView.setAdapter(zhiWeiAdapter = new ZhiWeiAdapter(mActivity));

        showDialog();
        mPresenter.getReleaseZhiweis(curPage);
    }

    @Override
    public void initListener() {
        super.initListener();
        zhiWeiAdapter.setOnItemClickListener(new RcvItemViewClickListener<ZhiWei>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, ZhiWei data, int position) {
                Intent intent = new Intent(mActivity, ZhaoPinDetailActivity.class);
                // The clicked item goes to the detail screen under the extra key "zhiwei", so
                // ZhiWei must be something an Intent can carry.
                intent.putExtra("zhiwei",data);
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh shows no dialog, because the layout's own indicator covers it and
                // onResult closes that indicator.
                curPage = 1;
                mPresenter.getReleaseZhiweis(curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curPage++;
                mPresenter.getReleaseZhiweis(curPage);
            }
        });
    }
}
