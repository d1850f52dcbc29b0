/*
 * Searches goods or stores near the user, with paging, pull to refresh and district filtering.
 * searchType picks the mode, the adapter and the presenter call; curPage is the page both sent to
 * the presenter and passed back to the adapter. Spinner changes, the search key, the search
 * button, refresh, load more and a district event each set curPage, then call initData. The
 * presenter replies through onResult, type 0 for stores, 1 for goods and -1 for failure. Only the
 * adapter of the current mode gets an item click listener, so it is attached again whenever the
 * adapter is replaced.
 */
package com.sj.shijie.ui.livecircle.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alleno.devres.nicespinner.NiceSpinner;
import com.library.common.utils.EditTextUtils;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.TuiJianGoodsListAdapter;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.livecircle.storelist.StoreListAdapter;
import com.sj.shijie.ui.maplive.selectdistrict.SelectDistrictActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends MVPBaseActivity<SearchContract.View, SearchPresenter> implements SearchContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;

    private StoreListAdapter storeListAdapter;//店铺列表adapter
    private TuiJianGoodsListAdapter goodsListAdapter;//商品列表adapter

    /**
     * Also used as the spinner index, so it must stay 0 or 1.
     */
    private int searchType = 0;//0:商品 1:店铺
    /**
     * Null when the screen is opened without a category; initData then sends an empty category id.
     */
    private StoreType storeType;//店铺分类
    /**
     * Sent to the city picker and replaced by its flag 0 event.
     */
    private CityEntity curCityEntity;
    /**
     * Its name is what every request sends as the city parameter.
     */
    private CityEntity curDistrictEntity;
    /**
     * Starts at 1; load more raises it before the request and a failure lowers it again.
     */
    private int curPage = 1;

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_search};
    }

    @Override
    public void onResult(int type, Object object) {
        // Both indicators are stopped on every result, because the same callback serves refresh
        // and load more.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        switch (type) {
            case 0://店铺
                storeListAdapter.refreshDatas((List<StoreDetailInfo>) object, curPage);
                break;
            case 1://商品
                goodsListAdapter.refreshDatas((List<GoodsItem>) object, curPage);
                break;
            // Rolls back the page raised by load more, so the next load more asks for the same
            // page again; for example a failed request for page 3 sets curPage to 2 and the next
            // pull requests 3 again. Page 1 is never lowered.
            case -1:
                if (curPage > 1) {
                    curPage--;
                }
                break;
        }
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddress(EventItemManager.SelectAddress selectAddress) { //选择城市 刷新数据
        if (selectAddress.flag == 0){
            curCityEntity = selectAddress.cityEntity;
        }else if (selectAddress.flag == 3){
            curDistrictEntity = selectAddress.cityEntity;
            curPage = 1;
            tvSelectCity.setText(selectAddress.cityEntity.getName());
            initData();
        }
    }

    @Override
    public void initViews() {
        // Reads the category and mode passed by the caller, such as the store category screen,
        // which sends searchType 1; without extras the screen searches goods.
        if (getIntent() != null) {
            storeType = getIntent().getParcelableExtra("StoreType");
            searchType = getIntent().getIntExtra("searchType", 0);
        }
        setTitle("搜索", false, false);
        // The city id is looked up by name in the cached city list and is 0 when no cached city
        // matches.
        curCityEntity = new CityEntity(MyLocation.getInstance().getLocation().getCity(), mPresenter.getCityIdByName(MyLocation.getInstance().getLocation().getCity()));
        // Only a name is set for the district, which is all initData reads from it.
        curDistrictEntity = new CityEntity(MyLocation.getInstance().getLocation().getDistrict());
        tvSelectCity.setText(MyLocation.getInstance().getLocation().getDistrict());
        List<String> arrays = new ArrayList<>();
        arrays.add("商品");
        arrays.add("店铺");
        niceSpinner.attachDataSource(arrays);
        // Spinner entries are in the same order as the searchType values, 0 for goods and 1 for
        // stores.
        niceSpinner.setSelectedIndex(searchType);

        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        if (searchType == 0) {//商品
            goodsListAdapter = new TuiJianGoodsListAdapter(mActivity);
            recyclerView.setAdapter(goodsListAdapter);
        } else {//店铺
            storeListAdapter = new StoreListAdapter(mActivity);
            recyclerView.setAdapter(storeListAdapter);
        }

        // Loads page 1 with an empty search key, so store mode first lists the category rather
        // than search results.
        initData();


    }

    @Override
    public void initListener() {
        super.initListener();
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reselecting the current mode does nothing; a real change clears the key, builds
                // a fresh adapter for the new mode and reloads page 1.
                if (searchType != position) {
                    searchType = position;
                    curPage = 1;
                    etSearch.setText("");
                    if (searchType == 0) {
                        goodsListAdapter = new TuiJianGoodsListAdapter(mActivity);
                        recyclerView.setAdapter(goodsListAdapter);
                    } else {
                        storeListAdapter = new StoreListAdapter(mActivity);
                        recyclerView.setAdapter(storeListAdapter);
                    }
                    // The new adapter has no click listener yet, so it must be attached again
                    // here.
                    setOnItemListener();
                    initData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the search button, the keyboard search key also runs with an empty key,
                // which in store mode lists the category instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    curPage = 1;
                    initData();
                    // Returning true consumes the action.
                    return true;
                }
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; a failed response lowers it again in onResult.
                curPage++;
                initData();
            }
        });

        setOnItemListener();
    }

    private void setOnItemListener() {
        // Null checks cover the adapter of the other mode, which is not built until the spinner
        // switches to it.
        if (searchType == 0) {//商品
            if (goodsListAdapter != null) {
                goodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
                    @Override
                    public void onItemViewClicked(RcvHolder holder, GoodsItem data, int position) {
                        Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                        intent.putExtra("goodsItem", data);
                        startActivity(intent);

                    }
                });
            }
        } else {//店铺
            if (storeListAdapter != null) {
                storeListAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreDetailInfo>() {
                    @Override
                    public void onItemViewClicked(RcvHolder holder, StoreDetailInfo data, int position) {
                        // Opens the owner's own store page when the store id equals the user's
                        // apply id or manager apply id, otherwise the public store detail page.
                        Intent intent = new Intent(mActivity, TextUtils.equals(User.getInstance().getApply_id(), data.getId()) || TextUtils.equals(User.getInstance().getManger_apply_id(), data.getId()) ? MyStoreDetailActivity.class : StoreDetailActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Sends the current page, search text and district name; curDistrictEntity must be set first,
     * which initViews does.
     */
    private void initData() {
        if (searchType == 0) {//商品
            mPresenter.getGoods(curPage, EditTextUtils.getText(etSearch),curDistrictEntity.getName());
        } else {//店铺
            // A null category becomes an empty id.
            mPresenter.GetStoreList(curPage, storeType == null ? "" : storeType.getId(), EditTextUtils.getText(etSearch),curDistrictEntity.getName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    @OnClick({R.id.tv_select_city, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_city:
                Intent intent = new Intent(mActivity, SelectDistrictActivity.class);
                intent.putExtra("curCityEntity", curCityEntity);
                // Flag 2 tells the picker which kind of selection this is; events with flag 0 and
                // 3 are handled in SelectAddress.
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
            case R.id.tv_search:
                // The button refuses an empty key with a toast and sends no request.
                if (TextUtils.isEmpty(EditTextUtils.getText(etSearch))){
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                curPage = 1;
                initData();
                break;
        }
    }
}
