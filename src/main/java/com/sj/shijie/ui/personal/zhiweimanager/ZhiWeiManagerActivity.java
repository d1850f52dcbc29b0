/*
 * Lists the user's posted positions page by page and lets each one be opened or closed. initViews
 * and the refresh and load-more listeners ask the presenter for a page. onResult receives code 0
 * with rows, code -1 on any failure, or code 1 after a status change, which reloads page 1. Status
 * changes start from an event posted by SeeZhiWeiAdapter and are confirmed in a popup before the
 * presenter is called. Tapping a row opens ZhaoPinActivity with the whole ZhiWei as the "zhiwei"
 * extra.
 */
package com.sj.shijie.ui.personal.zhiweimanager;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.zhaopin.ZhaoPinActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiWeiManagerActivity extends MVPBaseActivity<ZhiWeiManagerContract.View, ZhiWeiManagerPresenter> implements ZhiWeiManagerContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private SeeZhiWeiAdapter zhiWeiAdapter;
    private int curPage = 1;
    /**
     * True only between a load-more request and its result, so onResult can tell a failed
     * load-more from other failures.
     */
    private boolean loadingMore;

    @Override
    public void onResult(int code, Object data) {
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Steps back only after a failed load-more; a failed refresh or status change leaves
        // curPage alone. For example, failing page 4 returns curPage to 3.
        if (code == -1 && loadingMore && curPage > 1) {
            curPage--;
        }
        loadingMore = false;
        if (code == 0) {
            zhiWeiAdapter.refreshDatas((List<ZhiWei>) data, curPage);
        } else if (code == 1) {
            curPage = 1;
            mPresenter.getReleaseZhiweis(curPage);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        zhiWeiAdapter.setOnItemClickListener(new RcvItemViewClickListener<ZhiWei>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, ZhiWei itemData, int position) {
                Intent intent = new Intent(mActivity, ZhaoPinActivity.class);
                intent.putExtra("zhiwei",itemData);
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getReleaseZhiweis(curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curPage++;
                loadingMore = true;
                mPresenter.getReleaseZhiweis(curPage);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnZhiWeiStartOrShut(EventItemManager.OnZhiWeiStartOrShut onZhiWeiStartOrShut) {
        // Title and message follow the current status: "normal" asks to close, anything else asks
        // to open. The presenter is called only on confirm.
        new XPopup.Builder(getContext()).asConfirm(
                TextUtils.equals("normal", onZhiWeiStartOrShut.status) ? "关闭职位" : "开启职位",
                TextUtils.equals("normal", onZhiWeiStartOrShut.status) ? "确认关闭吗" : "确认开启吗",
                "取消", "确定",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showDialog();
                        mPresenter.startOrShut(onZhiWeiStartOrShut.id, onZhiWeiStartOrShut.status);
                    }
                }, null, false).show();
    }

    @Override
    public void initViews() {
        setTitle("职位管理",false,false);
        recyclerView.setAdapter(zhiWeiAdapter = new SeeZhiWeiAdapter(mActivity));
        showDialog();
        mPresenter.getReleaseZhiweis(curPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more_bg_white;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }
}
