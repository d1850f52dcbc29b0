/*
 * Shows a housing filter screen with six single-choice rows, seeded from a filter object that
 * arrives as a sticky EventBus event and is written back on confirm. initViews reads
 * fangChanFilter, so the sticky event must have been delivered first or the field is still null.
 * Each row's options come from the presenter, which marks the entry matching the stored value.
 * Confirm copies every adapter's choice into the filter, posts it in a confirm event and closes
 * the screen. Reset returns every row to its first option without leaving.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanfilter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.FangChanFilter;
import com.sj.shijie.mvp.MVPBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FangChanFilterActivity extends MVPBaseActivity<FangChanFilterContract.View, FangChanFilterPresenter> implements FangChanFilterContract.View{
    @BindView(R.id.recycler_view_fylx)
    RecyclerView recycler_view_fylx;

    @BindView(R.id.recycler_view_zj)
    RecyclerView recycler_view_zj;

    @BindView(R.id.recycler_view_zuj)
    RecyclerView recycler_view_zuj;

    @BindView(R.id.recycler_view_hx)
    RecyclerView recycler_view_hx;

    @BindView(R.id.recycler_view_mj)
    RecyclerView recycler_view_mj;

    @BindView(R.id.recycler_view_zx)
    RecyclerView recycler_view_zx;

    @BindView(R.id.tv_zj)
    TextView tv_zj;

    @BindView(R.id.tv_zuj)
    TextView tv_zuj;

    private FangChanFilter fangChanFilter;

    private FangChanFilterAdapter fangChanFilterAdapter_fylx;
    private FangChanFilterAdapter fangChanFilterAdapter_zj;
    private FangChanFilterAdapter fangChanFilterAdapter_zuj;
    private FangChanFilterAdapter fangChanFilterAdapter_hx;
    private FangChanFilterAdapter fangChanFilterAdapter_mj;
    private FangChanFilterAdapter fangChanFilterAdapter_zx;

    /**
     * A value of 0, or no extra in the intent, shows the rent price row; any other value shows the
     * total price row instead.
     */
    private int type;

    /**
     * Because the subscription is sticky, the last posted filter is delivered on registration even
     * if it was posted before this screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void FangChanFilter(FangChanFilter fangChanFilter) {
        this.fangChanFilter = fangChanFilter;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fang_chan_filter;
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        setTitle("筛选",false,false);

        if (type == 0) {
            tv_zuj.setVisibility(View.VISIBLE);
            recycler_view_zuj.setVisibility(View.VISIBLE);
            tv_zj.setVisibility(View.GONE);
            recycler_view_zj.setVisibility(View.GONE);
        } else {
            tv_zuj.setVisibility(View.GONE);
            recycler_view_zuj.setVisibility(View.GONE);
            tv_zj.setVisibility(View.VISIBLE);
            recycler_view_zj.setVisibility(View.VISIBLE);
        }

        // All six adapters are built, including the one for the hidden row, so the hidden price
        // keeps its stored value through confirm, while reset moves it to its first option like
        // the others.
        recycler_view_fylx.setAdapter(fangChanFilterAdapter_fylx = new FangChanFilterAdapter(mActivity, mPresenter.getFylx(fangChanFilter.fylx)));
        recycler_view_zj.setAdapter(fangChanFilterAdapter_zj = new FangChanFilterAdapter(mActivity, mPresenter.getCountPrice(fangChanFilter.zj)));
        recycler_view_zuj.setAdapter(fangChanFilterAdapter_zuj = new FangChanFilterAdapter(mActivity, mPresenter.getZuPrice(fangChanFilter.zuj)));
        recycler_view_hx.setAdapter(fangChanFilterAdapter_hx = new FangChanFilterAdapter(mActivity, mPresenter.getHuXing(fangChanFilter.hx)));
        recycler_view_mj.setAdapter(fangChanFilterAdapter_mj = new FangChanFilterAdapter(mActivity, mPresenter.getMj(fangChanFilter.mj)));
        recycler_view_zx.setAdapter(fangChanFilterAdapter_zx = new FangChanFilterAdapter(mActivity, mPresenter.getZXCD(fangChanFilter.zx)));

    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The values stored here are the chosen labels, which the presenter's builders
                // match exactly when the screen is next opened, so the same options come back
                // selected.
                fangChanFilter.fylx = fangChanFilterAdapter_fylx.getSelected();
                fangChanFilter.zj = fangChanFilterAdapter_zj.getSelected();
                fangChanFilter.zuj = fangChanFilterAdapter_zuj.getSelected();
                fangChanFilter.hx = fangChanFilterAdapter_hx.getSelected();
                fangChanFilter.mj = fangChanFilterAdapter_mj.getSelected();
                fangChanFilter.zx = fangChanFilterAdapter_zx.getSelected();
                // The object that arrived by sticky event is changed in place and posted again, so
                // any other holder of that reference sees the new values even before the event is
                // handled.
                EventBus.getDefault().post(new EventItemManager.OnFangChanFilterConfirm(fangChanFilter));
                finish();
                break;
            case R.id.tv_reset:
                // Reset changes only the on-screen selection; the filter object stays as it was
                // until confirm.
                fangChanFilterAdapter_fylx.reSetState();
                fangChanFilterAdapter_zj.reSetState();
                fangChanFilterAdapter_zuj.reSetState();
                fangChanFilterAdapter_hx.reSetState();
                fangChanFilterAdapter_mj.reSetState();
                fangChanFilterAdapter_zx.reSetState();
                break;
        }
    }

    @Override
    public void onResult(int method, Object data) {

    }
}
