/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. initViews builds the
 * adapter and asks the presenter for page 1, and the presenter answers through onResult with code
 * 0 and a list, or -1 on failure. The curPage field ties these together: refresh resets it to 1,
 * load-more raises it before requesting, and the adapter reads it to decide whether to replace or
 * append. Tapping a row opens a detail screen carrying that message.
 */
package com.sj.shijie.ui.msg.systemmsg;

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
import com.sj.shijie.bean.SystemMsgs;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.msg.systemmsg.systemmsgdetail.SystemMsgDetailActivity;

import java.util.List;

public class SystemMsgActivity extends MVPBaseActivity<SystemMsgContract.View, SystemMsgPresenter>
    implements SystemMsgContract.View {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  private SystemMsgAdapter systemMsgAdapter;
  private int curPage=1;

  @Override
  public void onResult(int code, Object data) {
    hideDialog();
    // Both indicators are stopped on every result, success or failure, so whichever gesture
    // started the request ends its animation.
    smartRefreshLayout.finishLoadMore();
    smartRefreshLayout.finishRefresh();
    switch (code) {
      case 0:
        // The adapter replaces its list when curPage is 1 and appends otherwise, so page 1 after a
        // refresh clears older rows.
        systemMsgAdapter.refreshDatas((List<SystemMsgs>) data,curPage);
        break;
      case -1:
        // A failed load-more steps back so the same page is requested again next time.
        if (curPage > 1) {
          curPage--;
        }
        break;
    }
  }

  @Override
  public void initViews() {
    setTitle("系统消息",false,false);
    recyclerView.setAdapter(systemMsgAdapter=new SystemMsgAdapter(mActivity));
    showDialog();
    mPresenter.getSystemMsgs(curPage);
  }

  @Override
  public void initListener() {
    super.initListener();
    systemMsgAdapter.setOnItemClickListener(new RcvItemViewClickListener<SystemMsgs>() {
      @Override
      public void onItemViewClicked(RcvHolder holder, SystemMsgs systemMsgs, int position) {
        Intent intent = new Intent(mActivity, SystemMsgDetailActivity.class);
        // The whole message object is handed to the detail screen, so SystemMsgs must be storable
        // as an Intent extra.
        intent.putExtra("systemMsgs", systemMsgs);
        startActivity(intent);
      }
    });
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the request; if it fails, onResult lowers it again so the next
        // load-more retries the same page.
        curPage++;
        mPresenter.getSystemMsgs(curPage);
      }
    });
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the next successful result replace the list instead of appending to
        // it.
        curPage=1;
        mPresenter.getSystemMsgs(curPage);
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recycler_view_refresh_load_more;
  }
}
