/*
 * Shows the paged interactive-notification list with pull-to-refresh and load-more. curPage is the
 * shared state: initViews loads page 1, refresh resets it to 1 and load-more increments it before
 * asking the presenter. onResult is the single callback for success and failure. It passes data to
 * the adapter with the current page, or on failure steps the page back.
 */
package com.sj.shijie.ui.msg.interactivenotification;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.Dynamic;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.information.informationdetail.InformationDetailActivity;

import java.util.List;

public class InteractiveNotificationActivity extends MVPBaseActivity<InteractiveNotificationContract.View, InteractiveNotificationPresenter> implements InteractiveNotificationContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private InteractiveNotificationAdapter interactiveNotificationAdapter;
    /**
     * Starts at 1 and never drops below 1: it is reset to 1 on refresh, and a failure only
     * decrements it when it is above 1.
     */
    private int curPage = 1;

    @Override
    public void onResult(int type, Object result) {
        hideDialog();
        // Both indicators are finished whichever gesture started the request, and on success or
        // failure alike.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Type 0 is success. For a failure on page 3 from load-more, curPage returns to 2 so the
        // next load-more asks for page 3 again; a failed page 1 stays at 1.
        if (type == 0){
            // The adapter replaces the list when curPage is 1 and appends otherwise.
            interactiveNotificationAdapter.refreshDatas((List<Dynamic>) result,curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more;
    }

    @Override
    public void initViews() {
        setTitle("互动通知", false, false);

        interactiveNotificationAdapter = new InteractiveNotificationAdapter(mActivity);
        recyclerView.setAdapter(interactiveNotificationAdapter);
        // The dialog is shown only for the first load, but onResult hides it after every response.
        showDialog();
        mPresenter.getInteractiveNotificationMsgs(curPage);
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getInteractiveNotificationMsgs(curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curPage++;
                mPresenter.getInteractiveNotificationMsgs(curPage);
            }
        });
        // Uses the adapter built in initViews, so initViews must have run before this listener
        // setup.
        interactiveNotificationAdapter.setOnItemClickListener(new RcvItemViewClickListener<Dynamic>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, Dynamic s, int position) {
                Intent intent = new Intent(mActivity, InformationDetailActivity.class);
                // The tapped Dynamic travels as the extra named dynamic, which needs it to be
                // Parcelable or Serializable for putExtra to accept it.
                intent.putExtra("dynamic",s);
                startActivity(intent);
            }
        });
    }


}
