/*
 * Shows a paged list of a user's follows or fans, chosen by the type argument. The first page is
 * requested when the fragment first becomes visible. Pull-to-refresh resets to page 1 and
 * load-more advances the page, and each reply returns through onResult by request code.
 * Follow-button taps arrive as EventBus posts and go to the presenter as a follow or unfollow, and
 * a success reloads from page 1. Tapping a row opens the personal centre of the other user in that
 * row.
 */
package com.sj.shijie.ui.personal.myfocus.focusandfans;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.personal.personalcenter.PersonalCenterActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FocusAndFansFragment extends MVPBaseFragment<FocusAndFansContract.View, FocusAndFansPresenter> implements FocusAndFansContract.View {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private FocusAndFansAdapter focusAndFansAdapter;

    /**
     * 1-based number of the last page requested. It is advanced before a load-more request is
     * sent, so a failed request must roll it back.
     */
    private int curPage = 1;
    /**
     * Marks an outstanding load-more so that a failure knows to undo the page increment; a refresh
     * clears it.
     */
    private boolean loadingMore;
    private String userId = "";
    private int type;//1 关注 2 粉丝

    public static FocusAndFansFragment newInstance(String userId, int type) {
        FocusAndFansFragment fragment = new FocusAndFansFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void onResult(int request, Object data) {
        // Every result closes the loading dialog and stops both refresh indicators, whichever
        // request produced it.
        hideDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        switch (request) {
            case 0:
                // Code 0 carries a fetched page. curPage still matches that request, so page 1
                // replaces the rows and later pages append.
                List<FocusAndFans> fansList = (List<FocusAndFans>) data;
                loadingMore = false;
                focusAndFansAdapter.refreshDatas(fansList, curPage);
                break;
            // Code -1 is a failed fetch or follow call, and only a failed load-more rolls back.
            // For example, from page 2 a load-more sets 3; if it fails, the page returns to 2 and
            // the next attempt asks for 3 again.
            case -1:
                if (loadingMore) {
                    curPage--;
                    loadingMore = false;
                }
                break;
            case 1:
                // follow state changed: reload this tab from the first page
                curPage = 1;
                mPresenter.getFocusAndFans(userId, type, curPage);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    /**
     * Receives follow-button clicks posted by the adapters and acts on this list's own rows; the
     * dialog stays up until onResult hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FocusAndFans(FocusAndFans focusAndFans) {
        // contains compares with the record's equals, so this tab ignores taps on rows it does not
        // hold.
        if (!focusAndFansAdapter.getDatas().contains(focusAndFans)) return;
        showDialog();
        // On the follows tab the other user is to_id and on the fans tab it is user_id, the same
        // choice the row click makes.
        String toId =  type == 1?focusAndFans.getTo_id():focusAndFans.getUser_id();
        // isfocus 0 sends an empty type, meaning follow; any other value sends "3", meaning
        // unfollow.
        mPresenter.addHandle(toId,focusAndFans.getIsfocus()==0?"":"3");
    }

    @Override
    public void initViews(android.view.View v, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The "" default applies only when the key is missing; a missing type reads as 0,
            // which matches neither tab.
            userId = getArguments().getString("userId", "");
            type = getArguments().getInt("type");
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // The adapter is created here, so onResult and the event handler must not run before
        // initViews.
        recyclerView.setAdapter(focusAndFansAdapter = new FocusAndFansAdapter(mActivity));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingMore = true;
                // The page is advanced before the request, and case -1 in onResult undoes it on
                // failure.
                curPage++;
                mPresenter.getFocusAndFans(userId, type, curPage);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadingMore = false;
                // Resetting to page 1 makes the adapter replace rows rather than append when the
                // reply arrives.
                curPage = 1;
                mPresenter.getFocusAndFans(userId, type, curPage);
            }
        });

        focusAndFansAdapter.setOnItemClickListener(new RcvItemViewClickListener<FocusAndFans>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, FocusAndFans data, int position) {
                Intent intent = new Intent(mActivity, PersonalCenterActivity.class);
                intent.putExtra("userId",type == 1?data.getTo_id():data.getUser_id());
                startActivity(intent);
            }
        });
        // The dialog stays up until the first result; the request itself is sent from
        // onFragmentFirstVisible.
        showDialog();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // curPage is still 1 here, so this fetches the first page.
        mPresenter.getFocusAndFans(userId, type, curPage);
    }


    @Override
    protected void onRetryBtnClick() {

    }
}
