/*
 * Shows a paged list of job postings for one flag. Pull-to-refresh, load-more, search events and
 * resumes all ask the presenter for a page, and every answer comes back through onResult: 0
 * carries a page of rows, 1 means an application succeeded, and -1 means failure. Search criteria
 * start from the fragment arguments and are replaced by each OnZhiWeiSearch event. An apply event
 * posted from an adapter row opens a confirm dialog only while this fragment is visible, and a
 * confirmed apply goes to the presenter. Loads depend on initViews having built the criteria and
 * the adapter.
 */
package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist.zhaopinitem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.zhaopin.detail.ZhaoPinDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhaoPinItemFragment extends MVPBaseFragment<ZhaoPinItemContract.View, ZhaoPinItemPresenter> implements ZhaoPinItemContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ZhiWeiAdapter zhiWeiAdapter;
    /**
     * 1-based page last requested. It is reset to 1 on refresh, search, successful apply and
     * repeat resume, and incremented before a load-more request.
     */
    private int curPage = 1;
    /**
     * True only from a load-more request until its result, so that a failure can undo the page
     * increment.
     */
    private boolean loadingMore;

    private String flag = "";
    private String city = "";
    private double lat;
    private double lon;
    private EventItemManager.OnZhiWeiSearch onZhiWeiSearch;

    public static ZhaoPinItemFragment newInstance(String flag, String city, double lat, double lon) {
        ZhaoPinItemFragment zhaoPinItemFragment = new ZhaoPinItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("city", city);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lon", lon);
        zhaoPinItemFragment.setArguments(bundle);
        return zhaoPinItemFragment;
    }

    @Override
    public void onResult(int code, Object data) {
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // On a failed load-more the page goes back, e.g. 2 becomes 3 on load-more and an error
        // returns it to 2, so the next load-more asks for page 3 again. Other failures leave
        // curPage as it is.
        if (code == -1 && loadingMore) {
            curPage--;
        }
        loadingMore = false;
        switch (code) {
            case 0:
                // With curPage 1 the adapter replaces its rows, otherwise it appends this page.
                List<ZhiWei> datas = (List<ZhiWei>) data;
                zhiWeiAdapter.refreshDatas(datas, curPage);
                break;
            case 1:
                ToastUtils.show("申请成功");
                // After an apply the list is reloaded from page 1, so rows are fetched again with
                // their current apply state.
                curPage = 1;
                mPresenter.getZhiWei(flag, onZhiWeiSearch, curPage);
                break;
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Stores the criteria and reloads from page 1 with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnZhiWeiSearch(EventItemManager.OnZhiWeiSearch onZhiWeiSearch) {
        // Kept so that later refresh and load-more requests reuse the same criteria.
        this.onZhiWeiSearch = onZhiWeiSearch;
        curPage = 1;
        mPresenter.getZhiWei(flag, onZhiWeiSearch, curPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnApplyZhiWei(EventItemManager.OnApplyZhiWei onApplyZhiWei) {
        // Any registered fragment instance receives this event, so only the visible one opens a
        // dialog.
        if (currentVisibleState) {
            new XPopup.Builder(getContext())
                    .asConfirm("申请职位", "确认申请。",
                            "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The loading dialog is hidden in onResult for both success
                                    // and failure.
                                    showDialog();
                                    mPresenter.apply(onApplyZhiWei.id);
                                }
                            }, null, false)
                    .show();
        }
    }

    @Override
    public void initViews(android.view.View view, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            flag = getArguments().getString("flag", "");
            city = getArguments().getString("city", "");
            lat = getArguments().getDouble("lat");
            lon = getArguments().getDouble("lon");

            // Initial criteria carry only the city and coordinates from the arguments, with the
            // other two text fields blank. Without arguments this stays null.
            onZhiWeiSearch = new EventItemManager.OnZhiWeiSearch("", city, "",
                    lat, lon);
        }


        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // The adapter starts empty and is filled only through refreshDatas.
        recyclerView.setAdapter(zhiWeiAdapter = new ZhiWeiAdapter(mActivity));
        zhiWeiAdapter.setOnItemClickListener(new RcvItemViewClickListener<ZhiWei>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, ZhiWei itemData, int position) {
                Intent intent = new Intent(mActivity, ZhaoPinDetailActivity.class);
                // This putExtra overload needs ZhiWei to be Serializable or Parcelable.
                intent.putExtra("zhiwei", itemData);
                startActivity(intent);
            }
        });


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getZhiWei(flag, onZhiWeiSearch, curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the increment so that onResult can roll the page back if this request
                // fails.
                loadingMore = true;
                curPage++;
                mPresenter.getZhiWei(flag, onZhiWeiSearch, curPage);
            }
        });

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Uses the current curPage, which is 1 on the first showing.
        showDialog();
        mPresenter.getZhiWei(flag, onZhiWeiSearch, curPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When mIsFirstVisible is false, resuming resets to page 1 and repeats the first-visible
        // load, including the loading dialog.
        if (!mIsFirstVisible) {
            curPage = 1;
            onFragmentFirstVisible();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public boolean getRegisterEventBus() {
        // Needed so that the two @Subscribe handlers receive the search and apply events.
        return true;
    }
}
