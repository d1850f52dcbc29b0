/*
 * Shows one paged, pull-to-refresh list of FangChan listings for a single flag, created through
 * newInstance with the flag, city and coordinates. The fragment keeps the current page and the
 * search criteria; refresh, load-more, first visibility and resume pass them to the presenter,
 * which answers through onResult. onResult stops both refresh animations, then gives the adapter
 * the page to replace or append. A search event only swaps the criteria; the next request picks
 * them up.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanitem;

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
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.FangChan;
import com.sj.shijie.bean.FangChanFilter;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.livecircle.fangchan.detail.FangChanDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FangChanItemFragment extends MVPBaseFragment<FangChanItemContract.View, FangChanItemPresenter> implements FangChanItemContract.View {

    /**
     * 1 出租
     * 2 出售
     */
    private String flag="";
    /**
     * Page number sent to the presenter; reset to 1 on refresh and resume, raised before a
     * load-more and lowered again if that load fails.
     */
    private int curPage=1;
    private String city="";
    private double lat;
    private double lon;
    private FangChanAdapter fangChanAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Criteria for every request: built from the arguments in initViews, later replaced by search
     * events.
     */
    private EventItemManager.OnFangChanSearch onFangChanSearch;

    /**
     * initViews reads these arguments back under the same keys.
     */
    public static FangChanItemFragment newInstance(String flag,String city,double lat,double lon) {
        FangChanItemFragment fragment = new FangChanItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag",flag);
        bundle.putString("city",city);
        bundle.putDouble("lat",lat);
        bundle.putDouble("lon",lon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public void onResult(int type, Object data) {
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if(type == 0) {
            // The adapter uses curPage to choose replace or append, so it must still be the page
            // that was requested.
            fangChanAdapter.refreshDatas((List<FangChan>) data,curPage);
        } else if(curPage > 1) {
            // The requested page did not load, so the next load-more asks for it again.
            curPage--;
        }
    }


    /**
     * Only stores the criteria and starts no request, so new results appear on the next refresh,
     * load-more or resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFangChanSearch(EventItemManager.OnFangChanSearch onFangChanSearch){
        this.onFangChanSearch=onFangChanSearch;
    }

    @Override
    public void initViews(View v, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments()!=null){
            flag=getArguments().getString("flag","");
            city=getArguments().getString("city","");
            lat=getArguments().getDouble("lat");
            lon=getArguments().getDouble("lon");
            // Default criteria: argument city and coordinates, an empty key and an empty
            // FangChanFilter.
            onFangChanSearch =new EventItemManager.OnFangChanSearch(city,"",lat,lon,new FangChanFilter());
        }

        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(fangChanAdapter = new FangChanAdapter(mActivity));
        fangChanAdapter.setOnItemClickListener(new RcvItemViewClickListener<FangChan>() {
            @Override
            public void onItemViewClicked(RcvHolder rcvHolder, FangChan fangChan, int position) {
                Intent intent = new Intent(mActivity,FangChanDetailActivity.class);
                intent.putExtra("fangchan",fangChan);
                startActivity(intent);
            }
        });
        //刷新与加载
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so the result replaces the list.
                curPage=1;
                mPresenter.getFangChan(flag,onFangChanSearch,curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // E.g. on page 2 this requests page 3; if it fails, onResult drops curPage back to
                // 2.
                curPage++;
                mPresenter.getFangChan(flag,onFangChanSearch,curPage);
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        showDialog();
        mPresenter.getFangChan(flag,onFangChanSearch,curPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the inherited mIsFirstVisible flag is false, coming back reloads page 1 with the
        // loading dialog, as on first visibility.
        if(!mIsFirstVisible) {
            curPage=1;
            onFragmentFirstVisible();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
