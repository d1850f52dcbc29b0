/*
 * Lists flash-sale goods page by page and counts down to the user's stored end time. Loading
 * happens only while User reports the flash-sale period as open; otherwise a toast is shown and
 * the refresh and load-more gestures just end their indicators. Paging, result handling and the
 * click-through to goods detail follow the same pattern as the nearby-goods list. The countdown is
 * built in initViews, started in initListener and cancelled in onDestroy.
 */
package com.sj.shijie.ui.livecircle.moremiaoshalist;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.common.utils.CountDownUtil;
import com.library.common.utils.TimeUtil;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.livecircle.GoodsActivityAdapter;
import com.sj.shijie.ui.livecircle.goodsdetail.GoodsDetailActivity;

import java.util.List;

public class MoreMiaoShaListActivity extends MVPBaseActivity<MoreMiaoShaListContract.View, MoreMiaoShaListPresenter> implements MoreMiaoShaListContract.View {
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private GoodsActivityAdapter goodsActivityAdapter;
    /**
     * Built in initViews and started in initListener, so initListener needs initViews to have run
     * first.
     */
    private CountDownUtil countDownUtil;
    /**
     * 1-based page counter, advanced before a request and undone when it fails.
     */
    private int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_miao_sha_list;
    }

    @Override
    public void onResult(int flag, Object data) {
        // Both indicators are finished on every result, whichever gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        hideDialog();
        if (flag == 0) {
            List<GoodsItem> list = (List<GoodsItem>) data;
            goodsActivityAdapter.refreshDatas(list, curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }

    @Override
    public void initViews() {
        setTitle("秒杀活动", false, false);

        countDownUtil = new CountDownUtil();
        recyclerView.setAdapter(goodsActivityAdapter = new GoodsActivityAdapter(mActivity));
        // No request and no dialog outside the flash-sale period, so the list stays empty.
        if (User.getInstance().isInMiaoShaDate()) {
            showDialog();
            mPresenter.getMiaoShas(curPage);
        } else {
            ToastUtils.show("秒杀活动未开启");
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Checked again on each gesture, so the outcome follows the current period state
                // rather than the one seen at startup.
                if (User.getInstance().isInMiaoShaDate()) {
                    curPage = 1;
                    mPresenter.getMiaoShas(curPage);
                } else {
                    // With no request sent, onResult will not run, so the indicator has to be
                    // ended here.
                    refreshLayout.finishRefresh();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (User.getInstance().isInMiaoShaDate()) {
                    // If page 2 fails, onResult sets the counter back to 1.
                    curPage++;
                    mPresenter.getMiaoShas(curPage);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        goodsActivityAdapter.setOnItemClickListener(new RcvItemViewClickListener<GoodsItem>() {
            @Override
            public void onItemViewClicked(RcvHolder rcvHolder, GoodsItem item, int position) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("goodsItem", item);
                startActivity(intent);
            }
        });

        // The target is the user's end time string parsed with Constant.PATTERN; the countdown
        // starts whether or not the period is open.
        countDownUtil.start(TimeUtil.getStringToDate(User.getInstance().getEndtime(), Constant.PATTERN), new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onProcess(int day, int hour, int minute, int second) {
                // Values are shown without zero padding, so five minutes displays as 5.
                tvDay.setText(day + "");
                tvHour.setText(hour + "");
                tvMinute.setText(minute + "");
                tvSecond.setText(second + "");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing into the text views of a destroyed screen.
        countDownUtil.cancel();
    }
}
