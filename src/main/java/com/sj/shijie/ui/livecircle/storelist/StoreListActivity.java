/*
 * Shows a paged, pull-to-refresh list of stores, filtered by an optional category and an optional
 * keyword, and opens a store's detail page when a row is tapped. initViews reads the category and
 * keyword from the launching intent and wires the adapter, the refresh and load-more listeners and
 * the keyboard search action. It then loads page 1 through initData. Every load goes through
 * initData to the presenter, which answers in onResult. curPage is the page cursor shared by all
 * of these: it is changed before a request and stepped back in onResult if a later page fails.
 */
package com.sj.shijie.ui.livecircle.storelist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.common.utils.EditTextUtils;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;

import java.util.List;

/**
 * @Desc 店铺列表
 */
public class StoreListActivity extends MVPBaseActivity<StoreListContract.View, StoreListPresenter> implements StoreListContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private StoreListAdapter storeListAdapter;

    /**
     * Category taken from the launching intent. When it is null the screen works as a plain
     * search: it sends an empty category id and shows the search title.
     */
    private StoreType storeType;
    /**
     * Page number, starting at 1, sent to the presenter as its offset. The adapter replaces its
     * rows on page 1 and appends rows on any other page.
     */
    private int curPage = 1;

    /**
     * Keyword sent with every request. The intent extra overwrites it in initViews and the search
     * box overwrites it on the keyboard search action, so refresh and load-more keep the last
     * filter.
     */
    private String searchContent = "";

    @Override
    public void onResult(int code, Object object) {
        // Both finish calls run whatever the result, so no refresh or load-more indicator is left
        // spinning after either success or failure.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (code == 0) {
            // Code 0 is what the presenter sends on success. curPage is passed along so that page
            // 1 replaces the list and later pages extend it.
            storeListAdapter.refreshDatas((List<StoreDetailInfo>) object, curPage);
        } else if (curPage > 1) {
            // On failure the cursor steps back, so the next load-more asks for the same page
            // again. For example, a failed page 3 sets curPage back to 2 and the next pull
            // requests 3 again. A failed page 1 is left at 1.
            curPage--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_list;
    }

    @Override
    public void initViews() {

        if (getIntent() != null) {
            // The category screen puts the child category here as a Parcelable under the key
            // "StoreType".
            storeType = getIntent().getParcelableExtra("StoreType");
            searchContent = getIntent().getStringExtra("searchContent");
        }

        storeListAdapter = new StoreListAdapter(mActivity);
        recyclerView.setAdapter(storeListAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so that onResult replaces the rows instead of
                // appending a duplicate first page.
                curPage = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request. onResult undoes the bump if the request
                // fails.
                curPage ++;
                initData();
            }
        });
        storeListAdapter.setOnItemClickListener(new RcvItemViewClickListener<StoreDetailInfo>() {
            @Override
            public void onItemViewClicked(RcvHolder rcvHolder, StoreDetailInfo o, int i) {
                // A store whose id equals the current user's apply id or manager apply id opens
                // MyStoreDetailActivity. Every other store opens StoreDetailActivity. Both pages
                // receive the store id under the key "id".
                Intent intent = new Intent(mActivity, TextUtils.equals(User.getInstance().getApply_id(), o.getId()) ||
                        TextUtils.equals(User.getInstance().getManger_apply_id(), o.getId()) ? MyStoreDetailActivity.class : StoreDetailActivity.class);
                intent.putExtra("id", o.getId());
                startActivity(intent);
            }
        });
        // The title is the category name, or a fixed search title when no category was passed.
        setTitle(storeType == null ? "搜索店铺" : storeType.getName(), false, false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query: it reads the typed text, resets
                // to page 1 and returns true to consume the event. Any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = EditTextUtils.getText(etSearch);
                    curPage = 1;
                    initData();
                    return true;
                }
                return false;
            }
        });
        // The first load runs only after all listeners are attached, so its result can use the
        // adapter and the refresh layout.
        initData();
    }

    private void initData() {
        // A missing category is sent as an empty id, which the presenter passes on as category_id.
        mPresenter.GetStoreList(curPage, storeType == null ? "" : storeType.getId(), searchContent);
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_search};
    }
}
