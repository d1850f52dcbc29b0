/*
 * Shows one paged feed of Dynamic posts and plays videos inline. Arguments from newInstance become
 * categoryId, typeData and userId, which every getZXList call sends. Results come back through
 * onResult, which stops the refresh spinners and either shows the page or, after a like or
 * collect, reloads page 1. EventBus events for refresh, search and like/collect act only while the
 * fragment is visible. One VideoPlayer is moved into whichever row is played, and it is released
 * on scroll-off, pause, resume, hide and destroy.
 */
package com.sj.shijie.ui.information.informationitem;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.sj.shijie.mvp.MVPBaseFragment;
import com.sj.shijie.ui.information.informationdetail.InformationDetailActivity;
import com.yc.kernel.utils.VideoLogUtils;
import com.yc.video.player.SimpleStateListener;
import com.yc.video.player.VideoPlayer;
import com.yc.video.player.VideoViewManager;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.BasisVideoController;
import com.yc.video.ui.view.CustomPrepareView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationItemFragment extends MVPBaseFragment<InformationItemContract.View, InformationItemPresenter> implements InformationItemContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private InformationAdapter informationAdapter;
    private String typeData = "";
    private String userId = "";
    private String categoryId = "";
    private int curPage = 1;
    private boolean loadingMore;

    /**
     * Packs the three list filters into arguments so they survive fragment re-creation; initViews
     * reads them back.
     */
    public static InformationItemFragment newInstance(String categoryId, String typeData, String userId) {
        InformationItemFragment videoItemFragment = new InformationItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("typeData", typeData);
        bundle.putString("userId", userId);
        videoItemFragment.setArguments(bundle);
        return videoItemFragment;
    }

    /**
     * The geography posts of a district (DiLiZhiActivity).
     */
    public static InformationItemFragment newInstance(String typeData, String city) {
        // The district goes out as user_id, which the server reads as the place for "-4".
        return newInstance("", typeData, city);
    }

    @Override
    public int getLayoutId() {
        Bundle args = getArguments();
        // Reads the arguments directly, falling back to the fields only when there are none; the
        // load-more layout is used only when both typeData and userId are non-empty.
        String type = args != null ? args.getString("typeData", "") : typeData;
        String user = args != null ? args.getString("userId", "") : userId;
        return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(user) ? R.layout.layout_recycler_view_load_more : R.layout.layout_recycler_view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreDetailRefresh(EventItemManager.PersonalCenterRefresh event) {
        // Only the visible fragment reloads, so hidden instances of this fragment don't all
        // refetch at once.
        if (currentVisibleState) {
            curPage = 1;
            mPresenter.getZXList(categoryId, typeData, userId, curPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InformationRefresh(EventItemManager.InformationRefresh event) {
        if (currentVisibleState) {
            curPage = 1;
            mPresenter.getZXList(categoryId, typeData, userId, curPage);
        }
    }

    /**
     * The same event also reaches OnDistrictSearch, which has priority 1 and so runs first on the
     * main thread, updating userId for "-4" lists before this reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnInformationSearch(EventItemManager.OnInformationSearch event) {
        if (currentVisibleState) {
            // The search word goes where the presenter sends it for a search list ("-3").
            categoryId = event.key;
            curPage = 1;
            mPresenter.getZXList(categoryId, typeData, userId, curPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHandleZX(EventItemManager.OnHandleZX event) {
        if (currentVisibleState) {
            // The dialog opened here is closed in onResult, which both the success and the error
            // path of addHandle reach.
            showDialog();
            switch (event.type) {
                case 1:
                    // Sends "1" when the post is already liked and an empty string when it is not,
                    // so the server gets the current state; the post's own typedata goes as
                    // todata.
                    mPresenter.addHandle(1, event.dynamic.getId(), event.dynamic.getTypedata(), event.dynamic.getIslike() != 0 ? "1" : "");
                    break;
                case 2:
                    mPresenter.addHandle(2, event.dynamic.getId(), event.dynamic.getTypedata(), event.dynamic.getIscollect() != 0 ? "2" : "");
                    break;
            }
        }
    }

    @Override
    public void onResult(int what, Object data) {
        // Every result, success or error, stops both the refresh and load-more spinners and tells
        // any personal-centre listener that the refresh finished.
        hideDialog();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        EventBus.getDefault().post(new EventItemManager.PersonalCenterRefreshFinish());
        // Rolls back a failed load-more: at page 3 the failure sets curPage to 2, so the next pull
        // asks for 3 again; page 1 never drops to 0.
        if (what == -1 && loadingMore && curPage > 1) {
            curPage--;
        }
        loadingMore = false;
        // 0 means a page of data. 1 means a like or collect succeeded, so page 1 is reloaded to
        // show the new counts and states. -1 only steps a failed load-more page back.
        switch (what) {
            case 0:
                informationAdapter.refreshDatas((List<Dynamic>) data, curPage);
                break;
            case 1:
                curPage = 1;
                mPresenter.getZXList(categoryId, typeData, userId, curPage);
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews(View viewRoot, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the fields keep their empty defaults.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId", "");
            typeData = getArguments().getString("typeData", "");
            userId = getArguments().getString("userId", "");
        }
        // The player is created before any row can ask to play.
        initVideoView();
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(informationAdapter = new InformationAdapter(mActivity));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingMore = true;
                curPage++;
                mPresenter.getZXList(categoryId, typeData, userId, curPage);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getZXList(categoryId, typeData, userId, curPage);
            }

        });

        // Passes the whole Dynamic to the detail screen in the intent, so it has to be Parcelable
        // or Serializable.
        informationAdapter.setOnItemClickListener(new RcvItemViewClickListener<Dynamic>() {
            @Override
            public void onItemViewClicked(RcvHolder holder, Dynamic item, int position) {
                Intent intent = new Intent(mActivity, InformationDetailActivity.class);
                intent.putExtra("dynamic", item);
                startActivity(intent);
            }
        });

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
                VideoLogUtils.i("addOnChildAttachStateChangeListener-----DetachedFromWindow---" + view);
                // Rows without a player container are ignored. A video row leaving the screen
                // releases the player only if the player is its container's first child and is not
                // in full screen.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer == null) {
                    return;
                }
                View v = playerContainer.getChildAt(0);
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        showDialog();
        // The first load uses curPage, still 1 here, with the progress dialog shown until
        // onResult.
        mPresenter.getZXList(categoryId, typeData, userId, curPage);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /** A geography list follows the district DiLiZhiActivity searches in; runs before any reload. */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void OnDistrictSearch(EventItemManager.OnInformationSearch event) {
        if (TextUtils.equals("-4", typeData)) userId = event.city;
    }

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }


    /**
     * mCurPos is the row now playing, -1 for none; mLastPos keeps the row that played before the
     * player went idle, for resume.
     */
    protected VideoPlayer mVideoView;
    protected int mCurPos = -1;
    protected int mLastPos = mCurPos;
    protected BasisVideoController mController;

    protected void initVideoView() {
        mVideoView = new VideoPlayer<>(mActivity);
        mVideoView.setOnStateChangeListener(new SimpleStateListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 0: the player went back to idle
                if (playState == 0) {
                    // Takes the player out of its row and moves mCurPos into mLastPos, so resume
                    // can replay that row.
                    PlayerUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mController = new BasisVideoController(mActivity);
        mVideoView.setController(mController);
    }

    protected void startPlay(int position) {
        // Tapping the row that is already playing does nothing; any other playing row is released
        // first.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        Dynamic videoBean = informationAdapter.getDatas().get(position);
        // typedata 3 keeps a full video URL in content; other videos store a path in images, which
        // is joined to Url.baseUrlImg.
        mVideoView.setUrl(videoBean.getTypedata() == 3 ? videoBean.getContent() : Url.baseUrlImg + videoBean.getImages());
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        // The row may not be laid out, for example when it has scrolled away; then nothing starts
        // and mCurPos is not set.
        if (itemView == null) return;

        FrameLayout playerContainer = itemView.findViewById(R.id.player_container);

        CustomPrepareView mCompleteView = itemView.findViewById(R.id.prepare_view);
        mController.addControlComponent(mCompleteView, true);

        // A View can have only one parent, so the player is detached from the previous row before
        // it is inserted at index 0 of this row's container.
        PlayerUtils.removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);

        // Registers the player in VideoViewManager under the "list" tag.
        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.start();
        mCurPos = position;
    }

    protected void resume() {
        // There is nothing to resume when no row has played yet.
        if (mLastPos == -1) return;
        startPlay(mLastPos);
    }

    private void releaseVideoView() {
        // Leaves full screen before releasing, then forces portrait back in case full screen
        // rotated the activity, and marks no row as playing.
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }

        mVideoView.release();
        if (mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mCurPos = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseVideoView();
    }

    @Override

    public void onResume() {
        super.onResume();
        // Any video stops when the screen returns. The list is reloaded from page 1 only when the
        // fragment is visible and mIsFirstVisible is false; the first show is loaded by
        // onFragmentFirstVisible.
        releaseVideoView();
        if (currentVisibleState && !mIsFirstVisible) {
            curPage = 1;
            mPresenter.getZXList(categoryId, typeData, userId, curPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseVideoView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isViewCreated guards the call, since mVideoView is only created in initViews.
        if (!isVisibleToUser && isViewCreated) {
            releaseVideoView();
        }
    }
}
