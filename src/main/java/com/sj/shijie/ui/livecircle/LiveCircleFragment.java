/*
 * Shows the live-circle home screen with four lists: store types, flash-sale goods, nearby goods
 * and paged recommended goods. Loading starts when the fragment first becomes visible and again on
 * pull-to-refresh. Each request reports back through onResult with a type code, which routes the
 * list to its adapter. Only the recommended list pages: curPage is shared by the refresh and
 * load-more listeners and by onResult. Item clicks open goods details or search, and header clicks
 * open the full lists.
 */
package com.sj.shijie.ui.livecircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;
import com.sj.shijie.ui.livecircle.morefujingoods.MoreFuJinGoodsActivity;
import com.sj.shijie.ui.livecircle.moremiaoshalist.MoreMiaoShaListActivity;
import com.sj.shijie.ui.livecircle.morestoretype.MoreStoreTypeActivity;
import com.sj.shijie.ui.livecircle.search.SearchActivity;

import java.util.List;

public class LiveCircleFragment extends MVPBaseFragment<LiveCircleContract.View, LiveCirclePresenter> implements LiveCircleContract.View {

    @BindView(R.id.recycler_view_ms)
    RecyclerView recyclerViewMs;
    @BindView(R.id.ll_miaosha)
    LinearLayout llMiaosha;
    @BindView(R.id.recycler_view_fj)
    RecyclerView recyclerViewFj;
    @BindView(R.id.ll_fujin)
    LinearLayout llFujin;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view_hot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
    private StoreTypeAdapter storeTypeAdapter;
    private MiaoShaGoodsListAdapter goodsActivityAdapter;
    private TuiJianGoodsListAdapter tuiJianGoodsListAdapter;
    private FuJinGoodsListAdapter fuJinGoodsListAdapter;
    /**
     * Holds the page of recommended goods last requested. It starts at 1, is reset to 1 on
     * refresh, is raised by load-more and is lowered again when a request fails.
     */
    private int curPage = 1;

    // type: 0 store types, 1 flash sales, 2 nearby goods, 3 recommended goods, -1 error
    @Override
    public void onResult(int type, Object object) {
        // Every response, success or failure, closes the loading dialog and ends both the refresh
        // and load-more animations. Any of the four requests may be the one that finishes.
        hideDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // An error leaves every list showing its previous content, and steps back a page that
        // load-more advanced so that the next load-more asks for it again.
        switch (type) {
            case -1:
                if (curPage > 1) {
                    curPage--;
                }
                break;
            case 0:
                // These casts are unchecked. The presenter sends List<StoreType> only with code 0,
                // and List<GoodsItem> with codes 1 to 3.
                storeTypeAdapter.refreshDatas((List<StoreType>) object);
                break;
            case 1:
                goodsActivityAdapter.refreshDatas((List<GoodsItem>) object);
                break;
            case 2:
                fuJinGoodsListAdapter.refreshDatas((List<GoodsItem>) object);
                break;
            case 3:
                // curPage decides between replace and append. A value of 1, after a refresh or the
                // first load, replaces the list; 2 or more, after load-more, appends to it.
                tuiJianGoodsListAdapter.refreshDatas((List<GoodsItem>) object, curPage);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_circle;
    }

    @Override
    public void initViews(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        tuiJianGoodsListAdapter = new TuiJianGoodsListAdapter(mActivity);

        storeTypeAdapter = new StoreTypeAdapter(mActivity);
        recyclerViewType.setAdapter(storeTypeAdapter);
        goodsActivityAdapter = new MiaoShaGoodsListAdapter(mActivity);
        recyclerViewMs.setAdapter(goodsActivityAdapter);
        fuJinGoodsListAdapter = new FuJinGoodsListAdapter(mActivity);
        recyclerViewFj.setAdapter(fuJinGoodsListAdapter);

        // Only the recommended list gets a vertical divider between its rows.
        recyclerViewHot.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        recyclerViewHot.setAdapter(tuiJianGoodsListAdapter);

        storeTypeAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreType>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, StoreType itemData, int position) {
                // The position after the last store type opens the full list
                if (position == storeTypeAdapter.getItemCount() - 1) {
                    startActivity(new Intent(mActivity, MoreStoreTypeActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, SearchActivity.class);
                    // The chosen StoreType travels as an extra together with searchType 1. The
                    // search box opens SearchActivity with searchType 0 instead.
                    intent.putExtra("StoreType", itemData);
                    intent.putExtra("searchType", 1);
                    startActivity(intent);
                }
            }
        });
        goodsActivityAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem itemData, int position) {
                // Flash-sale, nearby and recommended items all open the same detail screen,
                // passing the tapped GoodsItem under the key goodsItem.
                Intent intent2 = new Intent(mActivity, GoodsDetailActivity.class);
                intent2.putExtra("goodsItem", itemData);
                startActivity(intent2);
            }
        });

        fuJinGoodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem itemData, int position) {
                Intent intent2 = new Intent(mActivity, GoodsDetailActivity.class);
                intent2.putExtra("goodsItem", itemData);
                startActivity(intent2);
            }
        });

        tuiJianGoodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem itemData, int position) {
                Intent intent2 = new Intent(mActivity, GoodsDetailActivity.class);
                intent2.putExtra("goodsItem", itemData);
                startActivity(intent2);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging is reset before page 1 is requested, so the recommended list is replaced
                // rather than appended when onResult arrives.
                curPage = 1;
                mPresenter.getStoreType();
                // Flash-sale goods are requested only while User reports a flash-sale date.
                // Otherwise the flash-sale list keeps whatever it already shows.
                if (User.getInstance().isInMiaoShaDate()) {
                    mPresenter.getMiaoShas();
                }
                mPresenter.getFuJin();
                mPresenter.getTuiJian(curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out, so curPage holds the page
                // being requested and onResult appends it.
                curPage++;
                mPresenter.getTuiJian(curPage);
            }
        });
    }

    @OnClick({R.id.ll_miaosha, R.id.ll_fujin, R.id.fr_search})
    public void onViewClicked(View view) {
        Intent intent2;
        // Dispatches clicks from the two section headers and the search box by view id.
        switch (view.getId()) {
            case R.id.ll_miaosha:
                intent2 = new Intent(mActivity, MoreMiaoShaListActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_fujin:
                intent2 = new Intent(mActivity, MoreFuJinGoodsActivity.class);
                startActivity(intent2);
                break;
            case R.id.fr_search:
                Intent intent = new Intent(mActivity, SearchActivity.class);
                intent.putExtra("searchType", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load shows the loading dialog, which pull-to-refresh does not. The first
        // onResult to arrive hides it, whichever request that is; curPage is still 1 here.
        showDialog();
        mPresenter.getStoreType();
        if (User.getInstance().isInMiaoShaDate()) {
            mPresenter.getMiaoShas();
        }
        mPresenter.getFuJin();
        mPresenter.getTuiJian(curPage);
    }

    /**
     * This method is left empty, so the retry button does nothing on this screen.
     */
    @Override
    protected void onRetryBtnClick() {

    }
}
