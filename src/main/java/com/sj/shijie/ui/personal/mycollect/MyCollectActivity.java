/*
 * Shows the user's collected items in a paged list with pull-to-refresh and load-more, and plays
 * videos inline inside rows. The refresh listeners change the paging state (curPage, loadingMore),
 * and onResult rolls it back on failure. Result 0 hands a page to the adapter; result 1, which
 * follows a like or collect toggle received through EventBus, reloads page 1. A single VideoPlayer
 * moves into the tapped row's container, with mCurPos tracking the playing row and mLastPos the
 * previous one, so onResume can restart what onPause released.
 */
package com.sj.shijie.ui.personal.mycollect;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.common.http.Url;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.Dynamic;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.information.informationdetail.InformationDetailActivity;
import com.sj.shijie.ui.information.informationitem.InformationAdapter;
import com.sj.shijie.ui.information.informationitem.VideoDynamicAdapter;
import com.yc.kernel.utils.VideoLogUtils;
import com.yc.video.player.SimpleStateListener;
import com.yc.video.player.VideoPlayer;
import com.yc.video.player.VideoViewManager;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.BasisVideoController;
import com.yc.video.ui.view.CustomPrepareView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectActivity extends MVPBaseActivity<MyCollectContract.View, MyCollectPresenter> implements MyCollectContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Page numbers start at 1 and are sent to the presenter as the offset.
     */
    private int curPage = 1;
    /**
     * True only while a load-more request is pending, so a failure can undo its page increment.
     */
    private boolean loadingMore;
    private InformationAdapter informationAdapter;

    @Override
    public boolean getRegisterEventBus() {
        // Registration is needed for the OnHandleZX subscriber below to receive events.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_refresh_load_more;
    }

    @Override
    public void onResult(int resultType, Object result) {
        hideDialog();
        // Both spinners are stopped on every result, whichever one started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        switch (resultType) {
            case -1:
                // If loading page 3 fails, curPage goes back to 2, so the next load-more asks for
                // page 3 again; a failed refresh or toggle leaves curPage as it was.
                if (loadingMore) {
                    curPage--;
                    loadingMore = false;
                }
                break;
            case 0:
                loadingMore = false;
                // The unchecked cast relies on the presenter passing a List<Dynamic> with type 0;
                // the page number is passed along with the data.
                informationAdapter.refreshDatas((List<Dynamic>) result, curPage);
                break;
            case 1:
                loadingMore = false;
                // After a successful like or collect change, the list reloads from the first page.
                curPage = 1;
                mPresenter.getCollect(curPage);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHandleZX(EventItemManager.OnHandleZX event) {
        showDialog();
        switch (event.type) {
            case 1:
                // Type 1 is a like and type 2 a collect; the last argument is "" when the item's
                // flag is 0 and the type number otherwise.
                mPresenter.addHandle(1, event.dynamic.getId(), event.dynamic.getTypedata(), event.dynamic.getIslike() == 0 ? "" : "1");
                break;
            case 2:
                mPresenter.addHandle(2, event.dynamic.getId(), event.dynamic.getTypedata(), event.dynamic.getIscollect() == 0 ? "" : "2");
                break;
        }

    }

    @Override
    public void initViews() {
        setTitle("我的收藏",false,false);
        initVideoView();
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // The adapter is created here, and initListener uses it, so this must run before
        // initListener.
        recyclerView.setAdapter(informationAdapter = new InformationAdapter(mActivity));
        showDialog();
        mPresenter.getCollect(curPage);
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request and rolled back in onResult if the
                // request fails.
                loadingMore = true;
                curPage++;
                mPresenter.getCollect(curPage);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadingMore = false;
                curPage = 1;
                mPresenter.getCollect(curPage);
            }
        });
        //点击item
        informationAdapter.setOnItemClickListener(new RcvItemViewClickListener<Dynamic>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, Dynamic dynamic, int position) {
                Intent intent = new Intent(mActivity, InformationDetailActivity.class);
                intent.putExtra("dynamic", dynamic);
                startActivity(intent);
            }
        });
        // Tapping a video row starts inline playback in that row rather than opening the detail
        // screen.
        informationAdapter.getVideoDynamicAdapter().setVideoItemClickListener(new VideoDynamicAdapter.VideoItemClickListener() {
            @Override
            public void onVideoItemClickListener(int position) {
                startPlay(position);
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                VideoLogUtils.i("addOnChildAttachStateChangeListener-----AttachedToWindow---" + view);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row that holds the player leaves the window, the player is released, so
                // audio does not keep playing from a row that is off screen.
                VideoLogUtils.i("addOnChildAttachStateChangeListener-----DetachedFromWindow---" + view);
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer == null) {
                    return;
                }
                View firstChild = playerContainer.getChildAt(0);
                if (firstChild == null) {
                    return;
                }

                // In full screen the player is showing outside the row, so it keeps playing.
                if (firstChild == mVideoView) {
                    if (!mVideoView.isFullScreen()) {
                        releaseVideoView();
                    }
                }
            }
        });
    }

    /**
     * 视频播放
     */
    protected VideoPlayer mVideoView;
    protected BasisVideoController mController;

    /**
     * One player and controller are created once and reused for every row.
     */
    protected void initVideoView() {
        mVideoView = new VideoPlayer(mActivity);
        mVideoView.setOnStateChangeListener(new SimpleStateListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 0：播放器空闲
                if (playState == 0) {
                    //释放播放器
                    PlayerUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mController = new BasisVideoController(mActivity);
        mVideoView.setController(mController);
    }

    /**
     * -1 means no row is playing.
     */
    protected int mCurPos = -1;
    protected int mLastPos = mCurPos;

    protected void startPlay(int position) {
        // A second tap on the row that is already playing is ignored.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            //释放上一个的播放器
            releaseVideoView();
        }
        // The position indexes the adapter's data, and the same position is used to find the
        // laid-out row below.
        Dynamic dynamic = informationAdapter.getDatas().get(position);
        // Items with typedata 3 use their content as the video URL; all others use the image path
        // prefixed with baseUrlImg.
        mVideoView.setUrl(dynamic.getTypedata() == 3 ? dynamic.getContent() : Url.baseUrlImg + dynamic.getImages());//设置视频地址

        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        // If the row is not laid out, playback does not start and mCurPos stays unchanged.
        if (itemView == null) return;
        final FrameLayout playerContainer = itemView.findViewById(R.id.player_container);
        CustomPrepareView prepareView = itemView.findViewById(R.id.prepare_view);
        // The row's own prepare view becomes a control component of the shared controller.
        mController.addControlComponent(prepareView, true);

        // A view can have only one parent, so the player is detached from its previous row before
        // it is added to this one.
        PlayerUtils.removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);
        // The player is registered under the "list" tag before it starts.
        VideoViewManager.instance().add(mVideoView, "list");

        //播放之前将VideoView添加到VideoViewManager以便在别的页面也能操作它
        mVideoView.start();
        mCurPos = position;
    }

    protected void resume() {
        // Nothing has been played yet, so there is nothing to resume.
        if (mLastPos == -1) return;
        //恢复上次播放的位置
        startPlay(mLastPos);
    }

    /**
     * 释放VideoView
     */
    private void releaseVideoView() {
        // The player leaves full screen before it is released, and the screen orientation is then
        // forced back to portrait.
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        mVideoView.release();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Clearing mCurPos means a later startPlay for the same row is not ignored.
        mCurPos = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released on pause; onResume restarts the row in mLastPos.
        releaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseVideoView();
    }
}
