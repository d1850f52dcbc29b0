/*
 * Shows a paged, searchable goods list and opens a tapped item's link in a separate screen.
 * Search, pull-to-refresh and load-more each call the presenter with the shared curPage and the
 * search box text. The presenter answers through onResult, which stops both refresh animations. On
 * success it hands the list to the adapter, and on failure it rolls the page back.
 */
package com.sj.shijie.ui.livecircle.taobaoke;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.annotation.NonNull;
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
import com.sj.shijie.bean.TaoBaoGoodsItem;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.TaoBaoKeGoodsListAdapter;
import com.sj.shijie.ui.personal.xieyi.XieYiActivity;

import java.util.List;

public class TaobaoKeFragment extends MVPBaseFragment<TaobaoKeContract.View, TaobaoKePresenter> implements TaobaoKeContract.View {

    private TaoBaoKeGoodsListAdapter goodsListAdapter;
    /**
     * Holds the last page requested, starting at 1. Search and refresh reset it to 1, load-more
     * raises it before asking, and a failed load lowers it again.
     */
    private int curPage = 1;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_lists;
    }

    /**
     * Code 0 means object is the fetched list, and any other code is a failure. Both the refresh
     * and load-more animations are finished, whichever one was running. Example: load-more moves
     * the page from 2 to 3 and page 3 fails, so curPage goes back to 2 and the next load-more asks
     * for 3 again. A failed page 1 leaves curPage at 1.
     */
    @Override
    public void onResult(int code, Object object) {
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (code == 0) {
            // The list is passed along with the page number it was fetched for.
            goodsListAdapter.refreshDatas((List<TaoBaoGoodsItem>) object,curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }

    @Override
    public void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, RecyclerView.VERTICAL));
        recyclerView.setAdapter(goodsListAdapter = new TaoBaoKeGoodsListAdapter(mActivity));
        goodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<TaoBaoGoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, TaoBaoGoodsItem bean, int position) {
                Intent intent = new Intent(mActivity, XieYiActivity.class);
                intent.putExtra("url","https://"+(TextUtils.isEmpty(bean.getCoupon_share_url())?bean.getClick_url():bean.getCoupon_share_url()));
                intent.putExtra("title","");
                startActivity(intent);
            }
        });

        etSearch.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from page 1. Returning
                // false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    curPage = 1;
                    mPresenter.getGoods(curPage, EditTextUtils.getText(etSearch));
                    KeyBoardUtils.closeKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getGoods(curPage, EditTextUtils.getText(etSearch));
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and onResult lowers it again if the
                // request fails.
                curPage++;
                mPresenter.getGoods(curPage, EditTextUtils.getText(etSearch));
            }
        });


        // When mIsFirstVisible is false, the first load starts here, after the adapter and
        // listeners are set up.
        if (!mIsFirstVisible) {
            onFragmentFirstVisible();
        }
    }

    /**
     * Shows the loading dialog, which onResult hides, then asks for curPage with whatever is in
     * the search box.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        showDialog();
        mPresenter.getGoods(curPage, EditTextUtils.getText(etSearch));
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
