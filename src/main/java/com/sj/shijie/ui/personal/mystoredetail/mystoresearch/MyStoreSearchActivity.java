/*
 * Searches the goods of the store whose id comes from the intent extra "id", shows paged results
 * with refresh and load-more, and opens AddGoodsActivity with a tapped item. The search key is
 * read from etSearch on every request, so paging and refresh use whatever text is currently typed.
 * initViews wires all the listeners and fires a first request with the current text. Searches from
 * the keyboard action or the search button need non-empty text and restart at page 1. Goods
 * up/down events from the event bus go to the presenter, and a success (type 1) reloads page 1.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoresearch;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.personal.addgoods.AddGoodsActivity;
import com.sj.shijie.ui.personal.mystoredetail.mystoregoodslist.MyGoodsListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStoreSearchActivity extends MVPBaseActivity<MyStoreSearchContract.View, MyStoreSearchPresenter> implements MyStoreSearchContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page number for the next request: refresh, search and a successful updown reset it to 1,
     * load-more increments it, and a failed load-more steps it back.
     */
    private int curPage = 1;
    private MyGoodsListAdapter goodsListAdapter;
    /**
     * Null if the intent lacks the "id" extra.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_store_search;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void onResult(int type, Object object) {
        hideDialog();
        // This is checked before finishLoadMore ends the load state, so isLoading still shows a
        // load-more in flight. The curPage > 1 test keeps a failing first page from dropping to 0:
        // page 4 failing returns to 3, while page 1 stays at 1.
        if (type == -1 && smartRefreshLayout.isLoading() && curPage > 1) {
            curPage--;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        switch (type) {
            case 0:
                List<GoodsItem> goodsItems = (List<GoodsItem>) object;
                // The adapter receives the current page number along with the list.
                goodsListAdapter.refreshDatas(goodsItems, this.curPage);
                break;
            case 1:
                // Type 1 is the success of updown, so the list reloads from page 1 with the
                // current key.
                this.curPage = 1;
                mPresenter.GetStoreGoodslList(id, this.curPage, EditTextUtils.getText(etSearch));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpOrDownGoods(EventItemManager.OnUpOrDownGoods onUpOrDownGoods) {
        // Passes the event's id and type straight to updown without showing a dialog.
        mPresenter.updown(onUpOrDownGoods.id, onUpOrDownGoods.type);
    }


    @Override
    public void initViews() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        setTitle("搜索商品", false, false);
        recyclerView.setAdapter(goodsListAdapter = new MyGoodsListAdapter(mActivity, 0));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.GetStoreGoodslList(id, curPage, EditTextUtils.getText(etSearch));
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The key is read again here, so if the box was edited since the last search,
                // later pages come from the new text.
                curPage++;
                mPresenter.GetStoreGoodslList(id, curPage, EditTextUtils.getText(etSearch));
            }
        });
        goodsListAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder rcvHolder, GoodsItem goodsItem, int i) {
                Intent intent = new Intent(mActivity, AddGoodsActivity.class);
                intent.putExtra("goodsItem", goodsItem);
                startActivity(intent);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning false for any other action
                // leaves it unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text shows a toast and returns false, so no request is sent.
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
        showDialog();
        // The first load uses whatever the box holds and skips the empty-text check that the
        // explicit searches apply.
        mPresenter.GetStoreGoodslList(id, this.curPage, EditTextUtils.getText(etSearch));
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_search};
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                if (TextUtils.isEmpty(EditTextUtils.getText(etSearch))) {
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                curPage = 1;
                mPresenter.GetStoreGoodslList(id, curPage, EditTextUtils.getText(etSearch));
                break;
        }
    }
}
