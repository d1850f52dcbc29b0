/*
 * Searches the goods of one store, named by the id extra, with paging, pull to refresh and a tap
 * to open a goods detail. Every request passes the store id, curPage and the search text to the
 * presenter. onResult stops the indicators, then either hands the rows to the adapter or steps
 * back a page on failure. Keyboard search and the search button both refuse an empty text, while
 * the first load, refresh and load more send whatever is typed.
 */
package com.sj.shijie.ui.livecircle.storedetail.storesearch;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.common.utils.EditTextUtils;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;
import com.sj.shijie.ui.livecircle.storedetail.goodslist.GoodsListAdapter;

import java.util.List;

public class StoreSearchActivity extends MVPBaseActivity<StoreSearchContract.View, StoreSearchPresenter> implements StoreSearchContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Store id from the launching intent. It is null if the extra is missing and is sent as it is.
     */
    private String id;
    /**
     * Page of the latest request: set before each call and read by onResult to place rows or roll
     * back.
     */
    private int curPage = 1;

    @Override
    public void onResult(int code, Object data) {
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (code == 0) {
            goodsListAdapter.refreshDatas((List<GoodsItem>) data, curPage);
        } else if (curPage > 1) {
            // A failed page 4 sets curPage back to 3, so the next load-more retries page 4. A
            // failed page 1 stays at 1.
            curPage--;
        }
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        setTitle("搜索商品", false, false);
        recyclerView.setAdapter(goodsListAdapter = new GoodsListAdapter(mActivity));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.GetStoreGoodslList(id, curPage, EditTextUtils.getText(etSearch));
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Rolled back in onResult if this page fails to load.
                curPage += 1;
                mPresenter.GetStoreGoodslList(id, curPage, EditTextUtils.getText(etSearch));
            }
        });
        goodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem data, int position) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("goodsItem", data);
                startActivity(intent);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty text shows a toast and returns false, so the action is not consumed
                    // and no request is sent.
                    if (TextUtils.isEmpty(EditTextUtils.getText(etSearch))) {
                        ToastUtils.show("请输入搜索内容");
                        return false;
                    }
                    curPage = 1;
                    mPresenter.GetStoreGoodslList(id, curPage, EditTextUtils.getText(etSearch));
                    return true;
                }
                return false;
            }
        });
        // The first load runs at once with page 1 and the field's current text, without the empty
        // check that the search paths apply.
        showDialog();
        mPresenter.GetStoreGoodslList(id, curPage, EditTextUtils.getText(etSearch));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_store_search;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Lists et_search for the base class's soft keyboard handling.
        return new int[]{R.id.et_search};
    }


    @OnClick(R.id.tv_search)
    public void onViewClicked(android.view.View view) {
        // Same empty check and page reset as the keyboard search, so both routes send the same
        // request.
        if (view.getId() == R.id.tv_search) {
            if (TextUtils.isEmpty(EditTextUtils.getText(etSearch))) {
                ToastUtils.show("请输入搜索内容");
                return;
            }
            curPage = 1;
            mPresenter.GetStoreGoodslList(id, curPage, EditTextUtils.getText(etSearch));
        }
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }
}
