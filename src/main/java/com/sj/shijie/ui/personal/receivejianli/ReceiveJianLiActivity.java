/*
 * Shows a paged, pull-to-refresh list of résumés received for one position, whose id arrives as
 * the "zhiweiId" extra. initViews loads page 1. The refresh and load-more listeners reset or
 * advance curPage and then call the presenter. The presenter answers through onResult, which stops
 * both spinners and either hands the rows to the adapter or undoes a failed page advance. Tapping
 * a row opens SeeJianLiActivity with that applicant's user id.
 */
package com.sj.shijie.ui.personal.receivejianli;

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
import com.sj.shijie.bean.JianLi;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.zhaopin.seejianli.SeeJianLiActivity;

import java.util.List;

public class ReceiveJianLiActivity extends MVPBaseActivity<ReceiveJianLiContract.View, ReceiveJianLiPresenter> implements ReceiveJianLiContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ReceiveJinaliAdapter receiveJinaliAdapter;
    /**
     * 1-based page index shared by the listeners and onResult; the adapter also uses it to choose
     * between replacing and appending rows.
     */
    private int curPage = 1;
    private int zhiweiId;

    /**
     * Code 0 carries the list for curPage. Any other code is a failure, and a page above 1 is
     * stepped back so the next load-more asks for the same page again; for example, a failed load
     * of page 3 leaves curPage at 2.
     */
    @Override
    public void onResult(int code, Object data) {
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (code == 0) {
            receiveJinaliAdapter.refreshDatas((List<JianLi>) data, curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        receiveJinaliAdapter.setOnItemClickListener(new RcvItemViewClickListener<JianLi>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, JianLi itemData, int position) {
                Intent intent = new Intent(mActivity, SeeJianLiActivity.class);
                intent.putExtra("userId", itemData.getUser_id());
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getReceiveJianLi(zhiweiId, curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curPage++;
                mPresenter.getReceiveJianLi(zhiweiId, curPage);
            }
        });
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // Falls back to 0 when the extra is absent.
            zhiweiId = getIntent().getIntExtra("zhiweiId", 0);
        }
        setTitle("收到的简历", false, false);
        recyclerView.setAdapter(receiveJinaliAdapter = new ReceiveJinaliAdapter(mActivity));
        showDialog();
        mPresenter.getReceiveJianLi(zhiweiId, curPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more_bg_white;
    }
}
