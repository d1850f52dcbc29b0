/*
 * Lets the user manage their own property listings as a paged list. Tapping an item opens the rent
 * or sale screen for it, and tapping its status button toggles whether it is shown. The toggle is
 * a round trip: SeeFangChanAdapter posts an OnZhiWeiStartOrShut event, the subscriber here asks
 * for confirmation, the presenter sends the flipped status, and a type 1 result reloads page 1.
 * Page loads work as in other refreshable lists, with curPage shared between the refresh and
 * load-more listeners and onResult.
 */
package com.sj.shijie.ui.personal.fangchanmanager;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.sj.shijie.bean.FangChan;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.fangchan.maifang.SellFangActivity;
import com.sj.shijie.ui.livecircle.fangchan.zufang.ZuFangActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FangChanManagerActivity extends MVPBaseActivity<FangChanManagerContract.View, FangChanManagerPresenter> implements FangChanManagerContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SeeFangChanAdapter seeFangChanAdapter;

    private int curPage = 1;

    /**
     * Type 0 carries a page of listings and type 1 means a status toggle succeeded. For -1
     * (error), the loading indicators are stopped and a failed load-more page is stepped back.
     */
    @Override
    public void onResult(int type, Object object) {
        hideDialog();
        // isLoading is checked before finishLoadMore below, so it still reflects the gesture that
        // started the request. Only a failed load-more moves curPage back: if page 2 fails it
        // returns to 1, while a failed refresh or toggle leaves it unchanged.
        if (type == -1 && smartRefreshLayout.isLoading() && curPage > 1) {
            curPage--;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        switch (type) {
            case 0:
                seeFangChanAdapter.refreshDatas((List<FangChan>) object, curPage);
                break;
            case 1:
                // After a successful toggle, the list is fetched again from page 1 so the changed
                // status shows; this reload runs without the loading dialog.
                curPage = 1;
                mPresenter.getReleaseFangchans(curPage);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more_bg_white;
    }

    @Override
    public void initViews() {
        setTitle("房产管理", false, false);

        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(seeFangChanAdapter = new SeeFangChanAdapter(mActivity));

        // Closed by hideDialog in onResult, whatever the outcome.
        showDialog();
        mPresenter.getReleaseFangchans(curPage);

    }

    @Override
    public void initListener() {
        super.initListener();
        // Needs initViews to have created the adapter first.
        seeFangChanAdapter.setOnItemClickListener(new RcvItemViewClickListener<FangChan>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, FangChan data, int position) {
                // Type 1 opens the rent screen and any other type opens the sale screen; both
                // receive the listing as the "fangchan" extra.
                Intent intent = new Intent(mActivity, data.getType() == 1 ? ZuFangActivity.class : SellFangActivity.class);
                intent.putExtra("fangchan", data);
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getReleaseFangchans(curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curPage++;
                mPresenter.getReleaseFangchans(curPage);
            }
        });
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnZhiWeiStartOrShut(EventItemManager.OnZhiWeiStartOrShut event) {
        // The dialog wording follows the current status: "normal" offers taking the listing down
        // (下架), and any other value offers putting it back up (上架).
        new XPopup.Builder(getContext())
                .asConfirm(TextUtils.equals("normal", event.status) ? "下架" : "上架", TextUtils.equals("normal", event.status) ? "确认下架吗" : "确认上架吗",
                        "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                showDialog();
                                // Passes the current status, not the new one; the presenter does
                                // the flip.
                                mPresenter.startOrShut(event.id, event.status);
                            }
                        }, null, false)
                .show();
    }
}
