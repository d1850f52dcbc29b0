/*
 * Shows a paged list of a store's followers, chosen by the storeId and storeName extras, with
 * pull-to-refresh and load-more. curPage and loadingMore record which page was requested and why.
 * Every presenter reply comes back through onResult, which ends the dialog and both refresh
 * animations and then acts on the code. Code 0 shows the page, -1 undoes a failed load-more step
 * and 1 (a follow change succeeded) reloads from page 1. Follow-button presses arrive as
 * FocusAndFans events on EventBus, and a tap on a row opens that user's personal center.
 */
package com.sj.shijie.ui.personal.storefocus;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.FocusAndFans;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.personal.myfocus.focusandfans.FocusAndFansAdapter;
import com.sj.shijie.ui.personal.personalcenter.PersonalCenterActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class StoreFocusActivity extends MVPBaseActivity<StoreFocusContract.View, StoreFocusPresenter> implements StoreFocusContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private FocusAndFansAdapter focusAndFansAdapter;
    private String storeId = "";
    private String storeName = "";
    /**
     * 1-based page number that the presenter sends as offset.
     */
    private int curPage = 1;
    /** True while a load-more request for curPage is outstanding. */
    private boolean loadingMore = false;

    @Override
    public boolean getRegisterEventBus() {
        // Registration is needed for the @Subscribe method to receive follow-button events.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more;
    }

    @Override
    public void onResult(int code, Object data) {
        // Every reply, success or failure, ends the dialog and both animations, because the code
        // does not record which of them is running.
        hideDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        switch (code) {
            case 0:
                // The rows go to the adapter together with the page number they were requested
                // for.
                focusAndFansAdapter.refreshDatas((List<FocusAndFans>) data, curPage);
                loadingMore = false;
                break;
            case -1:
                // A failed load-more goes back to the last loaded page so it is requested again.
                if (loadingMore && curPage > 1) {
                    // For example, load-more raises curPage from 2 to 3. If page 3 fails it drops
                    // back to 2, so the next load-more asks for 3 again. A failed refresh leaves
                    // curPage at 1.
                    curPage--;
                }
                loadingMore = false;
                break;
            case 1:
                // After a follow or unfollow succeeds, the list restarts from page 1 so the rows
                // are fetched again.
                curPage = 1;
                loadingMore = false;
                mPresenter.getFans(storeId, curPage);
                break;
            default:
                break;
        }
    }

    /** A fan row's follow button: follows the fan (isfocus 0) or stops following (type "3"). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FocusAndFans(FocusAndFans focusAndFans) {
        // Events for objects that are not in this adapter's data, compared by equals, are ignored.
        if (!focusAndFansAdapter.getDatas().contains(focusAndFans)) return;
        showDialog();
        // The outcome comes back through onResult as code 1, which reloads the list, or code -1.
        mPresenter.addHandle(focusAndFans.getUser_id(), focusAndFans.getIsfocus() == 0 ? "" : "3");
    }

    @Override
    public void initViews() {
        // If there is no intent, both values stay empty strings. If the intent lacks an extra,
        // getStringExtra returns null.
        if (getIntent() != null) {
            storeId = getIntent().getStringExtra("storeId");
            storeName = getIntent().getStringExtra("storeName");
        }

        setTitle(storeName, false, false);

        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, RecyclerView.VERTICAL));
        recyclerView.setAdapter(focusAndFansAdapter = new FocusAndFansAdapter(mActivity));

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and flagged as a load-more, so a failure
                // can step back.
                curPage++;
                loadingMore = true;
                mPresenter.getFans(storeId, curPage);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts over at page 1 and clears any pending load-more flag.
                curPage = 1;
                loadingMore = false;
                mPresenter.getFans(storeId, curPage);
            }
        });
        focusAndFansAdapter.setOnItemClickListener(new RcvItemViewClickListener<FocusAndFans>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, FocusAndFans data, int position) {
                Intent intent = new Intent(mActivity, PersonalCenterActivity.class);
                intent.putExtra("userId", data.getUser_id());
                startActivity(intent);
            }
        });
        // The first load of page 1, shown with the dialog that onResult hides.
        showDialog();
        mPresenter.getFans(storeId, curPage);
    }

}
