/*
 * Shows a searchable, pageable list of goods for one category and opens a detail screen for a
 * tapped item. Every request goes through the presenter with the category, the page in curPage and
 * the current search text. This covers the first load, a keyboard search, pull to refresh and load
 * more, and each answer comes back through onResult. curPage is the state shared between the
 * senders and onResult: senders set it before calling, and onResult uses it to place the rows and
 * to step back after a failed later page.
 */
package com.sj.shijie.ui.livecircle.goods_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.base.KeyBoardUtils;
import com.library.common.utils.EditTextUtils;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.TuiJianGoodsListAdapter;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;

import java.util.List;

public class GoodsListFragment extends MVPBaseFragment<GoodsListContract.View, GoodsListPresenter> implements GoodsListContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TuiJianGoodsListAdapter goodsListAdapter;

    /**
     * Category sent with every request. It is set in initViews from the fragment arguments and
     * can't become null, because getString falls back to the empty string.
     */
    private String categoryId = "";
    /**
     * Page of the latest request. onResult reads it, so it changes only just before a request is
     * sent, or in onResult when a later page fails to load.
     */
    private int curPage = 1;


    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * The category is stored under the key that initViews reads back, so it survives the fragment
     * being recreated from its arguments.
     */
    public static GoodsListFragment newInstance(String categoryId) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResult(int code, Object data) {
        // Stops both the refresh and load-more indicators, whichever gesture started the request,
        // and hides the dialog shown by the first load.
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (code == 0) {
            // The adapter gets the page number along with the rows. The data is cast unchecked, so
            // code 0 must always come with a List of GoodsItem.
            goodsListAdapter.refreshDatas((List<GoodsItem>) data, curPage);
            // The empty text shows only when the adapter holds no rows after a successful load; a
            // failure leaves it as it was.
            tv_empty.setVisibility(goodsListAdapter.getDatas().size() == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        } else if (curPage > 1) {
            // Example: loading page 3 fails, curPage drops to 2, and the next load-more asks for
            // page 3 again. A failed page 1 stays at 1.
            curPage -= 1;
        }
    }

    @Override
    public void initViews(android.view.View view, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null)
            categoryId = getArguments().getString("categoryId", "");
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, RecyclerView.VERTICAL));
        // The adapter is created here, so no result may reach onResult before initViews has run.
        recyclerView.setAdapter(goodsListAdapter = new TuiJianGoodsListAdapter(mActivity));
        goodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, GoodsItem data, int position) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                // GoodsItem must be Parcelable or Serializable for this putExtra overload to
                // apply.
                intent.putExtra("goodsItem", data);
                startActivity(intent);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyboard search starts over from page 1 with the typed text, and an empty
                    // text is sent as it is. Returning true consumes the action.
                    curPage = 1;
                    mPresenter.getGoods(categoryId, curPage, EditTextUtils.getText(etSearch));
                    KeyBoardUtils.closeKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh also restarts at page 1 and keeps the current search text.
                curPage = 1;
                mPresenter.getGoods(categoryId, curPage, EditTextUtils.getText(etSearch));
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Rolled back in onResult when the request fails.
                curPage += 1;
                mPresenter.getGoods(categoryId, curPage, EditTextUtils.getText(etSearch));
            }
        });
        // When mIsFirstVisible is false at this point, the first load starts directly from
        // initViews.
        if (!mIsFirstVisible)
            onFragmentFirstVisible();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The dialog shown here is hidden in onResult on success and on failure alike.
        showDialog();
        mPresenter.getGoods(categoryId, curPage, EditTextUtils.getText(etSearch));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_lists;
    }


}
