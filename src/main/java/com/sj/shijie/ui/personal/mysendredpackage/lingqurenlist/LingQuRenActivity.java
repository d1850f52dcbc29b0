/*
 * Shows a paged list of users for the ad id passed in the intent extra "id", with pull-to-refresh
 * and load-more, and opens a user's personal center on tap. initViews reads the id and asks the
 * presenter for page 1. The refresh and load-more listeners reset or advance curPage before each
 * request, and every response comes back through onResult with a type code. An event bus
 * subscription lets a FocusAndFans event for an item already in the list trigger addHandle, and
 * that call's success (type 1) reloads from page 1.
 */
package com.sj.shijie.ui.personal.mysendredpackage.lingqurenlist;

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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LingQuRenActivity extends MVPBaseActivity<LingQuRenContract.View, LingQuRenPresenter> implements LingQuRenContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private FocusAndFansAdapter focusAndFansAdapter;

    /**
     * Page number sent to the presenter: it starts at 1, refresh and a successful addHandle reset
     * it to 1, load-more increments it, and a failed load-more rolls it back.
     */
    private int curPage = 1;

    /**
     * Only load-more sets this, so onResult can tell whether a failure should undo the curPage
     * increment.
     */
    private boolean loadingMore;

    /**
     * Starts empty, but becomes null if the intent lacks the "id" extra.
     */
    private String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more;
    }


    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void onResult(int type, Object object) {
        hideDialog();
        // Both spinners are stopped on every result, whichever action started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // A type 1 result leaves loadingMore as it is because a page-1 load follows. Otherwise a
        // failed load-more (-1) undoes its increment: if page 3 fails, curPage goes back to 2, so
        // the next pull asks for 3 again.
        if (loadingMore && type != 1) {
            if (type == -1) {
                curPage--;
            }
            loadingMore = false;
        }
        switch (type) {
            case 0:
                List<FocusAndFans> myFocusAndFans = (List<FocusAndFans>) object;
                // The adapter receives the current page number along with the list.
                focusAndFansAdapter.refreshDatas(myFocusAndFans, curPage);
                break;
            case 1:
                // Type 1 is the success of addHandle, so the list reloads from page 1 without
                // showing the dialog.
                curPage = 1;
                mPresenter.getLingQuRen(id, curPage);
                break;
        }
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        setTitle("领取人列表", false, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // The adapter is created here, and initListener dereferences it, so initListener must run
        // after initViews.
        recyclerView.setAdapter(focusAndFansAdapter = new FocusAndFansAdapter(mActivity));
        showDialog();
        mPresenter.getLingQuRen(id, curPage);
    }


    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getLingQuRen(id, curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag is set before the increment so that onResult can roll curPage back if
                // this request fails.
                loadingMore = true;
                curPage++;
                mPresenter.getLingQuRen(id, curPage);
            }
        });

        focusAndFansAdapter.setOnItemClickListener(new RcvItemViewClickListener<FocusAndFans>() {
            @Override
            public void onItemViewClicked(RcvHolder rcvHolder, FocusAndFans myFocusAndFans, int i) {
                Intent intent = new Intent(mActivity, PersonalCenterActivity.class);
                // Passes the tapped row's user id under the extra "userId".
                intent.putExtra("userId", myFocusAndFans.getUser_id());
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FocusAndFans(FocusAndFans focusAndFans) {
        // contains relies on FocusAndFans equality, so events for objects not in this list are
        // ignored.
        if (!focusAndFansAdapter.getDatas().contains(focusAndFans)) return;
        showDialog();
        // An isfocus of 0 sends an empty type and any other value sends "3". The result arrives as
        // type 1 and reloads page 1.
        mPresenter.addHandle(focusAndFans.getUser_id(), focusAndFans.getIsfocus() == 0 ? "" : "3");
    }


}
