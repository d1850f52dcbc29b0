/*
 * Shows a discovery screen made of four lists inside a pull-to-refresh layout: store types,
 * flash-sale goods, nearby goods and a paged recommended list. On first visibility and on each
 * pull-down, the fragment asks FindPresenter for all four lists; the flash-sale request is sent
 * only while User reports the sale date is on. Every reply comes back through onResult, where a
 * numeric code picks the adapter. Pulling up fetches the next recommended page, and the listeners
 * share curPage and loadingMore with onResult so that a failed page can be undone. A city or
 * district picked elsewhere arrives as an EventBus event and is passed as an extra to the
 * store-type screens, while item taps open goods details.
 */
package com.sj.shijie.ui.livecircle.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.FuJinGoodsListAdapter;
import com.sj.shijie.ui.livecircle.MiaoShaGoodsListAdapter;
import com.sj.shijie.ui.livecircle.StoreTypeAdapter;
import com.sj.shijie.ui.livecircle.TuiJianGoodsListAdapter;
import com.sj.shijie.ui.livecircle.dilizhi.DiLiZhiActivity;
import com.sj.shijie.ui.livecircle.fangchan.fangchanlist.FangChanListActivity;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;
import com.sj.shijie.ui.livecircle.morefujingoods.MoreFuJinGoodsActivity;
import com.sj.shijie.ui.livecircle.moremiaoshalist.MoreMiaoShaListActivity;
import com.sj.shijie.ui.livecircle.morestoretype.MoreStoreTypeActivity;
import com.sj.shijie.ui.livecircle.search.SearchActivity;
import com.sj.shijie.ui.livecircle.weather.WeatherActivity;
import com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist.ZhaoPinListActivity;
import com.zaaach.citypicker.city.CityEntity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现板块
 */

public class FindFragment extends MVPBaseFragment<FindContract.View, FindPresenter>
        implements FindContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view_hot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.recycler_view_ms)
    RecyclerView recyclerViewMs;
    @BindView(R.id.ll_miaosha)
    LinearLayout llMiaosha;
    @BindView(R.id.recycler_view_fj)
    RecyclerView recyclerViewFj;
    @BindView(R.id.ll_fujin)
    LinearLayout llFujin;

    /**
     * Page number of the recommended list last requested, starting at 1. Load-more raises it
     * before asking, and pull-to-refresh resets it to 1.
     */
    private int curPage = 1;
    /**
     * True from a load-more request until its reply or a failure arrives, so a failure knows
     * whether to roll curPage back.
     */
    private boolean loadingMore;


    private TuiJianGoodsListAdapter tuiJianGoodsListAdapter;
    private StoreTypeAdapter storeTypeAdapter;
    private MiaoShaGoodsListAdapter goodsActivityAdapter;
    private FuJinGoodsListAdapter fuJinGoodsListAdapter;
    /**
     * City and district passed to the store-type screens. They start from the current location and
     * are replaced by SelectAddress events.
     */
    private CityEntity curCityEntity;
    private CityEntity curDistrictEntity;


    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    /**
     * Runs on the main thread. Flag 1 replaces the district, flag 0 replaces the city, and any
     * other flag is ignored. Only the next store-type tap sees the change, because nothing is
     * reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress selectAddress) {
        if (selectAddress.flag == 1) {
            curDistrictEntity = selectAddress.cityEntity;
        } else if (selectAddress.flag == 0) {
            curCityEntity = selectAddress.cityEntity;
        }
    }

    /**
     * Every presenter response arrives here: 0 for store types, 1 for flash sale items, 2 for
     * nearby items, 3 for recommended items, and -1 for any failure. The dialog and both refresh
     * indicators are cleared on every response, so the first reply to arrive, even an error, ends
     * the spinner while other requests may still be pending. Code -1 steps curPage back when a
     * load-more is pending and leaves all lists as they were.
     */
    @Override
    public void onResult(int method, Object data) {
        hideDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        switch (method) {
            case 0:
                storeTypeAdapter.refreshDatas((List<StoreType>) data);
                break;
            case 1:
                List<GoodsItem> miaoShaGoodsItems = (List<GoodsItem>) data;
                goodsActivityAdapter.refreshDatas(miaoShaGoodsItems);
                break;
            case 2:
                List<GoodsItem> fuJinGoodsItems = (List<GoodsItem>) data;
                fuJinGoodsListAdapter.refreshDatas(fuJinGoodsItems);
                break;
            case -1:
                if (loadingMore) {
                    loadingMore = false;
                    curPage--;
                }
                break;
            // Clearing loadingMore here marks the page as loaded. curPage is passed with the items
            // so the adapter learns which page they belong to, for example 2 after one pull-up.
            case 3:
                loadingMore = false;
                List<GoodsItem> tuiJianGoodsItems = (List<GoodsItem>) data;
                tuiJianGoodsListAdapter.refreshDatas(tuiJianGoodsItems, curPage);
                break;
        }
    }


    @Override
    public void initViews(View view, ViewGroup container, Bundle savedInstanceState) {

        // The city id comes from the cached city list through the presenter and is 0 when no
        // cached name contains the city. The district entity gets only a name.
        curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity()
                , mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
        curDistrictEntity = new CityEntity(MyLocation.getInstance().getLocation().getDistrict());

        tuiJianGoodsListAdapter = new TuiJianGoodsListAdapter(mActivity);
        storeTypeAdapter = new StoreTypeAdapter(mActivity);
        recyclerViewType.setAdapter(storeTypeAdapter);
        goodsActivityAdapter = new MiaoShaGoodsListAdapter(mActivity);
        recyclerViewMs.setAdapter(goodsActivityAdapter);
        fuJinGoodsListAdapter = new FuJinGoodsListAdapter(mActivity);
        recyclerViewFj.setAdapter(fuJinGoodsListAdapter);
        // Only the recommended list gets vertical dividers between its rows.
        recyclerViewHot.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        recyclerViewHot.setAdapter(tuiJianGoodsListAdapter);

        storeTypeAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreType>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, StoreType data, int position) {
                // the item after the last store type opens the full type list
                if (position == storeTypeAdapter.getItemCount() - 1) {
                    Intent intent = new Intent(mActivity, MoreStoreTypeActivity.class);
                    intent.putExtra("curCityEntity", curCityEntity);
                    intent.putExtra("curDistrictEntity", curDistrictEntity);
                    startActivity(intent);
                } else {
                    // searchType 1 goes with the tapped StoreType, so the search screen starts
                    // from that type in the current city and district.
                    Intent intent = new Intent(mActivity, SearchActivity.class);
                    intent.putExtra("StoreType", data);
                    intent.putExtra("searchType", 1);
                    intent.putExtra("curCityEntity", curCityEntity);
                    intent.putExtra("curDistrictEntity", curDistrictEntity);
                    startActivity(intent);
                }
            }
        });
        // All three goods lists react the same way and open the detail screen with the tapped
        // GoodsItem as the extra.
        goodsActivityAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem data, int position) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("goodsItem", data);
                startActivity(intent);
            }
        });
        fuJinGoodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem data, int position) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("goodsItem", data);
                startActivity(intent);
            }
        });
        tuiJianGoodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem data, int position) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("goodsItem", data);
                startActivity(intent);
            }
        });
        // A pull-down reissues every load without the dialog. When the flash-sale date is off,
        // that list keeps whatever it showed before. The refresh indicator stops at the first
        // reply, even if other replies are still pending.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the requests makes the recommended list start again from page 1
                // and stops a failure from rolling the page back.
                curPage = 1;
                loadingMore = false;
                mPresenter.getStoreType();
                if (User.getInstance().isInMiaoShaDate()) {
                    mPresenter.getMiaoShas();
                }
                mPresenter.getFuJin();
                mPresenter.getTuiJian(curPage);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. For example, if page 3 fails, the
                // -1 reply drops curPage back to 2, so the next pull-up asks for page 3 again.
                curPage++;
                loadingMore = true;
                mPresenter.getTuiJian(curPage);
            }
        });
        // This starts the first load right after the views are built, but only when the base
        // class's mIsFirstVisible flag is false.
        if (!mIsFirstVisible) {
            onFragmentFirstVisible();
        }
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The dialog is shown before the requests and is hidden by the first onResult call. The
        // recommended request uses the current curPage, which is 1 on first entry.
        showDialog();
        mPresenter.getStoreType();
        if (User.getInstance().isInMiaoShaDate()) {
            mPresenter.getMiaoShas();
        }
        mPresenter.getFuJin();
        mPresenter.getTuiJian(curPage);
    }

    @OnClick({R.id.tv_bs_come, R.id.tv_store_order, R.id.tv_my_order, R.id.tv_go_cart
            , R.id.ll_miaosha, R.id.ll_fujin})
    public void onViewClicked(View view) {
        // Each id opens one activity with no extras. The two ll_ headers lead to the full
        // flash-sale and nearby lists.
        switch (view.getId()) {
            case R.id.tv_bs_come:
                startActivity(new Intent(mActivity, ZhaoPinListActivity.class));
                break;
            case R.id.tv_store_order:
                startActivity(new Intent(mActivity, FangChanListActivity.class));
                break;
            case R.id.tv_my_order:
                startActivity(new Intent(mActivity, DiLiZhiActivity.class));
                break;
            case R.id.tv_go_cart:
                startActivity(new Intent(mActivity, WeatherActivity.class));
                break;
            case R.id.ll_miaosha:
                startActivity(new Intent(mActivity, MoreMiaoShaListActivity.class));
                break;
            case R.id.ll_fujin:
                startActivity(new Intent(mActivity, MoreFuJinGoodsActivity.class));
                break;
        }
    }

    /**
     * Returns true; SelectAddress receives events only while this fragment is registered with
     * EventBus.
     */
    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

}
