/*
 * Shows a paged list of Appraise items for the id passed in its arguments. Pages are requested
 * through the presenter. Its single onResult callback ends the load-more animation, then either
 * hands the list and page number to AppraiseStoreAdapter or rolls curPage back. A
 * StoreDetailRefresh event on EventBus reloads from page 1 while the fragment is visible, and
 * every result posts StoreDetailRefreshFinish in reply.
 */
package com.sj.shijie.ui.livecircle.storedetail.storedetail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.Appraise;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.storedetail.appraisestore.AppraiseStoreAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户本地详情的Fragment
 */

public class StoreDetailFragment extends MVPBaseFragment<StoreDetailContract.View, StoreDetailPresenter> implements StoreDetailContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private String id;
    /**
     * Page number sent to the presenter as the offset. It starts at 1, and a failed request never
     * takes it below 1.
     */
    private int curPage =1;

    private AppraiseStoreAdapter appraiseStoreAdapter ;//评价列表的适配器

    public static StoreDetailFragment newInstance(String id){
        StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        storeDetailFragment.setArguments(args);
        return storeDetailFragment;
    }

    /**
     * Runs on the main thread and does nothing unless the fragment is currently visible. Setting
     * curPage back to 1 makes the reload fetch and hand over the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreDetailRefresh(EventItemManager.StoreDetailRefresh storeDetailRefresh){
        if (currentVisibleState){
            curPage=1;
            mPresenter.GetAppraiseList(id,curPage);
        }
    }

    @Override
    public void initViews(@NonNull View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null){
            id = getArguments().getString("id");
        }
        // The adapter is created here, and onResult dereferences it, so results must arrive after
        // initViews.
        recyclerView.setAdapter((appraiseStoreAdapter = new AppraiseStoreAdapter(mActivity)));

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // curPage is advanced before the request and stepped back if the request fails.
                curPage++;
                mPresenter.GetAppraiseList(id,curPage);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls onFragmentFirstVisible on every resume. Each resume therefore shows the dialog and
        // requests the current curPage again, which is not always page 1.
        onFragmentFirstVisible();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        showDialog();
        mPresenter.GetAppraiseList(id,curPage);
    }

    @Override
    public void onResult(int code, Object object) {
        // Runs on success and on failure alike. It closes the dialog, announces that the refresh
        // has finished and stops the load-more footer before it checks the code.
        hideDialog();
        EventBus.getDefault().post(new EventItemManager.StoreDetailRefreshFinish());
        smartRefreshLayout.finishLoadMore();
        // Example: if loading page 3 fails, curPage returns to 2, so the next load-more asks for
        // page 3 again. A failed page 1 stays at 1.
        if (code != 0 && curPage > 1){
            curPage--;
        }
        if (code == 0){
            // A code of 0 means the presenter passed a List<Appraise>, and the unchecked cast
            // depends on that.
            List<Appraise> appraiseList = (List<Appraise>) object;
            appraiseStoreAdapter.refreshDatas(appraiseList,curPage);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler_view_load_more;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
