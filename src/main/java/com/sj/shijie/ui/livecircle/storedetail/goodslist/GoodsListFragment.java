/*
 * Shows one paged list of a store's goods and keeps a page counter that each load path sets before
 * it calls the presenter. The first page loads when the fragment first becomes visible. After
 * that, EventBus events from the store page refresh or extend the list, and the pager's tab event
 * reloads page 1. Results return through onResult, which stops the spinners, posts a
 * refresh-finished event and hands the list to the adapter, which replaces the list on page 1 and
 * appends otherwise. Tapping a row opens the goods detail screen for that item.
 */
package com.sj.shijie.ui.livecircle.storedetail.goodslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsListFragment extends MVPBaseFragment<GoodsListContract.View, GoodsListPresenter> implements GoodsListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private String id;
    private int flag;
    private String type = "";
    private GoodsListAdapter goodsListAdapter;

    /**
     * Starts at 1, and the adapter treats page 1 as a full replace, so every reload path resets
     * this value before it requests.
     */
    private int curPage = 1;//当前页码
    public static GoodsListFragment newInstance(String id, int flag, String type) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("flag", flag);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * taskId 0 carries the loaded list and -1 means the request failed. On failure, the spinners
     * are stopped, the list is kept and a load-more page is stepped back for a retry.
     */
    @Override
    public void onResult(int taskId, Object data) {
        hideDialog();
        // Posted on success and on failure alike, so the store page can end its own refresh
        // spinner in both cases.
        EventBus.getDefault().post(new EventItemManager.StoreDetailRefreshFinish());
        smartRefreshLayout.finishLoadMore();
        if (taskId == 0) {
            //刷新
            List list = (List) data;
            // curPage holds whatever the last request path left, so after two load-mores it is 3
            // and the items are appended.
            goodsListAdapter.refreshDatas(list, curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreDetailRefresh(EventItemManager.StoreDetailRefresh refresh) {
        // Every registered list receives the event, so only the visible list resets to page 1 and
        // reloads.
        if (currentVisibleState) {
            curPage = 1;
            mPresenter.GetStoreGoodslList(id, flag, type, curPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTabViewPager(EventItemManager.OnTabViewPager pager) {
        // Runs only once mIsFirstVisible is false; the initial request comes from
        // onFragmentFirstVisible instead.
        if (!mIsFirstVisible) {
            curPage = 1;
            mPresenter.GetStoreGoodslList(id, flag, type, curPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreDetailLoadMore(EventItemManager.StoreDetailLoadMore loadMore) {
        // Only the list currently visible advances its page on this event.
        if (currentVisibleState) {
            // The page moves up before the request, and if the request fails onResult steps it
            // back, so 3 returns to 2.
            curPage++;
            mPresenter.GetStoreGoodslList(id, flag, type, curPage);
        }
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void initViews(View rootView, ViewGroup parentView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            // Flag defaults to 1 when the argument is absent, which selects the kind attribute
            // endpoint in the presenter.
            flag = getArguments().getInt("flag", 1);
            type = getArguments().getString("type");
        }
        recyclerView.setAdapter(goodsListAdapter = new GoodsListAdapter(mActivity));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same page step as the load-more event, but triggered by this list's own pull-up
                // gesture.
                curPage++;
                mPresenter.GetStoreGoodslList(id, flag, type, curPage);
            }
        });
        goodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem data, int pos) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                // The whole item is passed as an extra, so GoodsItem must be a type an Intent can
                // carry.
                intent.putExtra("goodsItem", data);
                startActivity(intent);
            }
        });
    }

    /**
     * Fragment第一次可见时调用
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Only this first load shows the dialog, and onResult hides it whatever the outcome.
        showDialog();
        mPresenter.GetStoreGoodslList(id, flag, type, curPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }
}
