package com.sj.shijie.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MsgCount;
import com.sj.shijie.bean.MsgRecord;
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.msg.chat.ChatActivity;
import com.sj.shijie.ui.msg.interactivenotification.InteractiveNotificationActivity;
import com.sj.shijie.ui.msg.systemmsg.SystemMsgActivity;
import com.sj.shijie.util.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

/**
 * Conversation list with badged entries for system messages and interaction notifications.
 */
public class MsgFragment extends MVPBaseFragment<MsgContract.View, MsgPresenter> implements MsgContract.View {

    @BindView(R.id.tv_sys_msg)
    TextView tvSysMsg;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MsgAdapter msgAdapter;
    /**
     * 1-based page of the last request. The adapter uses it to decide between replacing and
     * appending.
     */
    private int curPage=1;

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }


    /**
     * Any incoming-message event reloads from page 1 so the newest conversations are shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveMsgList(EventItemManager.ReceiveMsgList receiveMsgList) {
        curPage=1;
        mPresenter.getMsgs(curPage);
    }

    private Badge qBadgeView1,qBadgeView2;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgCount(MsgCount msgCount) {
        qBadgeView1.setBadgeNumber(msgCount.getComment());
        qBadgeView2.setBadgeNumber(msgCount.getSys_order());

    }

    @Override
    public void initViews(android.view.View view, ViewGroup container, Bundle savedInstanceState) {
        qBadgeView1 = ViewUtils.addBadgeAt(mActivity, tvNotify, 0, 30, -2);
        qBadgeView2 = ViewUtils.addBadgeAt(mActivity, tvSysMsg, 0, 30, -2);
        recyclerView.setAdapter(msgAdapter = new MsgAdapter(mActivity));
        mPresenter.getMsgs(curPage);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage=1;
                mPresenter.getMsgs(curPage);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so results from page 2 onward are
                // appended.
                curPage++;
                mPresenter.getMsgs(curPage);
            }
        });
        msgAdapter.setOnItemClickListener(new RcvItemViewClickListener<MsgRecord>() {
            @Override
            public void onItemViewClicked(RcvHolder rcvHolder, MsgRecord myMsg, int i) {
                Intent intent = new Intent(mActivity, ChatActivity.class);
                // These extra keys must match the ones ChatActivity reads in initViews.
                intent.putExtra("toUserId",myMsg.getTo_id());
                intent.putExtra("toImgHead",myMsg.getNeedavatar());
                intent.putExtra("toNickName",myMsg.getNeedName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onResult(int flag, Object o) {
        hideDialog();
        // Both spinners are stopped because either a refresh or a load-more may be pending.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Only flag 0 carries a list. On -1 the rows already shown stay as they are.
        if(flag==0){
            msgAdapter.refreshDatas((List<MsgRecord>) o,curPage);
        } else if (curPage > 1) {
            curPage--;
        }
    }

    @OnClick({R.id.tv_sys_msg, R.id.tv_notify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sys_msg:
                startActivity(new Intent(mActivity, SystemMsgActivity.class));
                break;
            case R.id.tv_notify:
                startActivity(new Intent(mActivity, InteractiveNotificationActivity.class));
                break;
        }
    }
}
