/*
 * Shows one post, passed in the intent as a Dynamic, as a header plus a paged comment list under
 * it. The header is an article, an image grid or a video, chosen from the post's typedata and
 * flagdata. Comment, like, collect, follow and load-more actions go to InformationDetailPresenter.
 * Every reply, success or failure, comes back through onResult with a type code, and onResult
 * updates the local flags, the page counter and the widgets. The fields dynamic, curPage, img_head
 * and tv_go_focus are shared by the header builders, the listeners and onResult, and the video
 * player exists only when a video header was built.
 */
package com.sj.shijie.ui.information.informationdetail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alleno.devres.CircleImageView;
import com.alleno.devres.RichEditor;
import com.library.base.KeyBoardUtils;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.library.common.utils.EditTextUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.Dynamic;
import com.sj.shijie.bean.ImgShowAdapter;
import com.sj.shijie.bean.UpImg;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.ui.personal.personalcenter.PersonalCenterActivity;
import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.BasisVideoController;

import java.util.ArrayList;
import java.util.List;

public class InformationDetailActivity extends MVPBaseActivity<InformationDetailContract.View, InformationDetailPresenter> implements InformationDetailContract.View {
    /**
     * The post read from the "dynamic" intent extra; every request takes its typedata and id from
     * here, and onResult flips its like, collect and focus flags in place.
     */
    private Dynamic dynamic;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.et_input)
    EditText etInput;
    private InformationAppraiseAdapter informationAppraiseAdapter;
    /**
     * Page number of the comment list, starting at 1: load-more adds one, a failed load-more takes
     * it back, and a successful new comment resets it to 1.
     */
    private int curPage = 1;
    /**
     * Assigned only in setVideoView, so it stays null for article and image posts and the
     * lifecycle hooks below skip it.
     */
    private VideoPlayer mVideoPlayer;
    private BasisVideoController controller;
    @BindView(R.id.img_dianzan)
    ImageView imgDianzan;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.fr_group)
    FrameLayout frGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_detail;
    }

    /**
     * Picks the header from typedata and flagdata, for example typedata 2 with flagdata 1 gives
     * the image grid, typedata 3 with flagdata 2 gives the video and typedata 3 with any other
     * flag gives the article; a typedata 2 post whose flag is neither 1 nor 2 gets no header at
     * all.
     */
    @Override
    public void initViews() {
        if (getIntent() != null) {
            dynamic = getIntent().getParcelableExtra("dynamic");
        }
        setTitle("", false, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        informationAppraiseAdapter = new InformationAppraiseAdapter(mActivity);
        if (dynamic != null && dynamic.getTypedata() == 1) {
            setArticalView();
        } else if (dynamic != null && dynamic.getTypedata() == 2 && dynamic.getFlagdata() == 1) {
            setImgView();
        } else if (dynamic != null && dynamic.getTypedata() == 2 && dynamic.getFlagdata()==2){
            setVideoView();
        }else if (dynamic != null && dynamic.getTypedata() == 3){
            if(dynamic.getFlagdata()==2){
                setVideoView();
            }else {
                setArticalView();
            }
        }
        recyclerView.setAdapter(informationAppraiseAdapter);
        // The like and collect icons show their selected state from the post's flags, which
        // onResult keeps in step after each toggle.
        imgDianzan.setSelected(dynamic.getIslike() == 1);
        imgCollect.setSelected(dynamic.getIscollect() == 1);
        // The dialog opened here is closed by onResult, which hides it for both a result and a
        // failure (-1).
        showDialog();
        mPresenter.getAppraises(dynamic.getTypedata(), dynamic.getId(), curPage);//评论列表
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if the request fails, onResult sees the
                // Loading state and steps it back, so the same page is asked for on the next pull.
                curPage++;
                mPresenter.getAppraises(dynamic.getTypedata(), dynamic.getId(), curPage);
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled. Empty input returns false, so the send key
                // is not consumed and nothing is posted; the input is cleared later by onResult
                // case 1, only after the server accepts the comment.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(EditTextUtils.getText(etInput))) {
                        return false;
                    }
                    mPresenter.addAppraise(dynamic.getTypedata(),dynamic.getId(), EditTextUtils.getText(etInput));
                    KeyBoardUtils.closeKeyboard(etInput);
                    return true;
                }
                return false;
            }
        });
        // img_head is set only by one of the header builders, so a post without a header gets no
        // avatar click handler.
        if (img_head != null) {
        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PersonalCenterActivity.class);
                intent.putExtra("userId", dynamic.getUser_id());
                startActivity(intent);
            }
        });
        }
    }

    /**
     * Filled by whichever header builder runs; onResult case 4 updates tv_go_focus after a follow
     * request succeeds.
     */
    private CircleImageView img_head;
    private TextView tv_go_focus;

    /**
     * Builds the article header: title, author, time, the HTML body in a non-focusable RichEditor
     * and a source line that is hidden when webname is empty. The view is inflated with no parent
     * and then added to frGroup.
     */
    private void setArticalView() {
        if (dynamic != null) {
            View headView = LayoutInflater.from(mActivity).inflate(R.layout.head_dynamic_artical, null);
            TextView tv_dynamic_title = headView.findViewById(R.id.tv_dynamic_title);
            img_head = headView.findViewById(R.id.img_head);
            TextView tv_nick_name = headView.findViewById(R.id.tv_nick_name);
            TextView tv_time = headView.findViewById(R.id.tv_time);
            tv_go_focus = headView.findViewById(R.id.tv_go_focus);
            RichEditor rich_Editor = headView.findViewById(R.id.rich_Editor);
            TextView tv_zhuanzai = headView.findViewById(R.id.tv_zhuanzai);
            tv_dynamic_title.setText(dynamic.getTitle());
            GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg + dynamic.getAvatar(), img_head, R.drawable.avatar);
            tv_nick_name.setText(dynamic.getNickname());
            tv_time.setText(dynamic.getCreatetime());
            tv_go_focus.setSelected(dynamic.getIsfocus() == 1);
            tv_go_focus.setText(dynamic.getIsfocus() == 1 ? "已关注" : "关注");
            // Hides the follow button when the logged-in user's id equals the post's user_id, so
            // users cannot follow themselves.
            tv_go_focus.setVisibility(TextUtils.equals(User.getInstance().getId(), dynamic.getUser_id()) ? View.GONE : View.VISIBLE);
            tv_go_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                    // Action kind 3 targets the author's id, and type is "" when not yet followed
                    // and "3" when already followed; on success the presenter answers with type 4.
                    mPresenter.addHandle(3, dynamic.getUser_id(), dynamic.getTypedata(), dynamic.getIsfocus() == 0 ? "" : "3");//关注
                }
            });
            rich_Editor.setFocusable(false);
            rich_Editor.setHtml(dynamic.getContent());
            tv_zhuanzai.setVisibility(TextUtils.isEmpty(dynamic.getWebname()) ? View.GONE : View.VISIBLE);
            tv_zhuanzai.setText("(转载于：" + dynamic.getWebname() + ")");
            frGroup.addView(headView);
        }
    }

    /**
     * Builds the image-post header; unlike the article, the title line shows the post content, and
     * the images go into a grid adapter.
     */
    private void setImgView() {
        if (dynamic != null) {
            View headView = LayoutInflater.from(mActivity).inflate(R.layout.head_dynamic_img, null);
            TextView tv_dynamic_title = headView.findViewById(R.id.tv_dynamic_title);
            img_head = headView.findViewById(R.id.img_head);
            TextView tv_nick_name = headView.findViewById(R.id.tv_nick_name);
            TextView tv_time = headView.findViewById(R.id.tv_time);
            tv_go_focus = headView.findViewById(R.id.tv_go_focus);
            RecyclerView recycler_view_img = headView.findViewById(R.id.recycler_view_img);
            tv_dynamic_title.setText(dynamic.getContent());
            GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg + dynamic.getAvatar(), img_head, R.drawable.avatar);
            tv_nick_name.setText(dynamic.getNickname());
            tv_time.setText(dynamic.getCreatetime());
            tv_go_focus.setSelected(dynamic.getIsfocus() == 1);
            tv_go_focus.setText(dynamic.getIsfocus() == 1 ? "已关注" : "关注");
            tv_go_focus.setVisibility(TextUtils.equals(User.getInstance().getId(), dynamic.getUser_id()) ? View.GONE : View.VISIBLE);
            tv_go_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                    mPresenter.addHandle(3, dynamic.getUser_id(), dynamic.getTypedata(), dynamic.getIsfocus() == 0 ? "" : "3");//关注
                }
            });
            ImgShowAdapter imgShowAdapter = new ImgShowAdapter(mActivity, dynamic.getImageList());
            imgShowAdapter.setOnItemClickListener(new RcvItemViewClickListener<UpImg>() {
                @Override
                public void onItemViewClicked(RcvHolder rcvHolder, UpImg upImg, int viewType) {
                    // Rebuilds the full list of whole-picture paths on each click so the external
                    // preview can swipe through every image, opening at the tapped position.
                    ArrayList<LocalMedia> localMedias = new ArrayList<>();
                    for (UpImg data : imgShowAdapter.getDatas()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(data.getWholePic_path());
                        localMedias.add(localMedia);
                    }
                    PictureSelector.create((Activity) rcvHolder.getContext())
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(rcvHolder.getLayoutPosition(), localMedias);
                }
            });
            recycler_view_img.setAdapter(imgShowAdapter);
            frGroup.addView(headView);
        }
    }


    /**
     * Builds the video header. mVideoPlayer has to be assigned before initVideo runs, because
     * initVideo sets it up right away.
     */
    private void setVideoView() {
        if (dynamic != null) {
            View headView = LayoutInflater.from(mActivity).inflate(R.layout.head_dynamic_video, null);
            TextView tv_dynamic_title = headView.findViewById(R.id.tv_dynamic_title);
            img_head = headView.findViewById(R.id.img_head);
            TextView tv_nick_name = headView.findViewById(R.id.tv_nick_name);
            TextView tv_time = headView.findViewById(R.id.tv_time);
            tv_go_focus = headView.findViewById(R.id.tv_go_focus);
            mVideoPlayer = headView.findViewById(R.id.video_player);
            TextView tv_zhuanzai = headView.findViewById(R.id.tv_zhuanzai);
            initVideo();
            // Typedata 3 posts show their title, other video posts show their content.
            tv_dynamic_title.setText(dynamic.getTypedata() == 3 ? dynamic.getTitle() : dynamic.getContent());
            GlideEngine.createGlideEngine().loadImage(mActivity, Url.baseUrlImg + dynamic.getAvatar(), img_head, R.drawable.avatar);
            tv_nick_name.setText(dynamic.getNickname());
            tv_time.setText(dynamic.getCreatetime());
            tv_go_focus.setSelected(dynamic.getIsfocus() == 1);
            tv_go_focus.setText(dynamic.getIsfocus() == 1 ? "已关注" : "关注");
            tv_go_focus.setVisibility(TextUtils.equals(User.getInstance().getId(), dynamic.getUser_id()) ? View.GONE : View.VISIBLE);
            tv_go_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                    mPresenter.addHandle(3, dynamic.getUser_id(), dynamic.getTypedata(), dynamic.getIsfocus() == 0 ? "" : "3");//关注
                }
            });
            tv_zhuanzai.setVisibility(TextUtils.isEmpty(dynamic.getWebname()) ? View.GONE : View.VISIBLE);
            tv_zhuanzai.setText("(转载于：" + dynamic.getWebname() + ")");
            frGroup.addView(headView);
        }
    }

    private void initVideo() {
        // For typedata 3 the content already holds the full video URL; otherwise the relative path
        // in images is joined to Url.baseUrlImg.
        String videoUrl = dynamic.getTypedata() == 3 ? dynamic.getContent() : Url.baseUrlImg + dynamic.getImages();
        controller = new BasisVideoController(this);
        mVideoPlayer.setController(controller);
        mVideoPlayer.setUrl(videoUrl);
        // Playback is started now and once more 300 ms later through the player's message queue.
        mVideoPlayer.start();
        mVideoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideoPlayer.start();
            }
        }, 300);
        // The thumbnail is loaded from the same URL as the video, with default_video as the
        // placeholder.
        GlideEngine.createGlideEngine().loadImage(mActivity, (dynamic.getTypedata() == 3 ? dynamic.getContent() : Url.baseUrlImg + dynamic.getImages()), controller.getThumb(), R.drawable.default_video);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; only when it returns false, or when there is no
        // player, does the activity handle it as usual.
        if (mVideoPlayer == null || !mVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResult(int type, Object result) {
        // Runs for every result, including -1 from a failed request, so the load-more spinner and
        // the dialog always stop. -1 has no case; during a load-more it only steps the page back.
        if (type == -1 && smartRefreshLayout.getState() == RefreshState.Loading && curPage > 1) {
            curPage--;
        }
        smartRefreshLayout.finishLoadMore();
        hideDialog();
        // Type codes follow the contract: 0 comment page, 1 comment added, 2 like, 3 collect, 4
        // follow.
        switch (type) {
            case 0://获取评论列表
                informationAppraiseAdapter.refreshDatas((List) result, curPage);
                break;
            case 1://添加评论
                etInput.setText("");
                // After a new comment the list is reloaded from page 1, so the new entry appears,
                // and later load-mores count from there.
                curPage = 1;
                mPresenter.getAppraises(dynamic.getTypedata(), dynamic.getId(), curPage);//评论列表
                break;
            case 2://点赞
                // The flag is flipped locally rather than read back from the server: islike 0
                // becomes 1 and the icon turns selected, and a second successful call turns it
                // back.
                dynamic.setIslike(dynamic.getIslike() == 1 ? 0 : 1);
                imgDianzan.setSelected(dynamic.getIslike() == 1);
                break;
            case 3://收藏
                dynamic.setIscollect(dynamic.getIscollect() == 1 ? 0 : 1);
                imgCollect.setSelected(dynamic.getIscollect() == 1);
                break;
            case 4://关注
                // Toggles the follow flag the same way and refreshes tv_go_focus's selected state
                // and its text to match the new value.
                dynamic.setIsfocus(dynamic.getIsfocus() == 1 ? 0 : 1);
                tv_go_focus.setSelected(dynamic.getIsfocus() == 1);
                tv_go_focus.setText(dynamic.getIsfocus() == 0 ? "关注" : "已关注");
                break;
        }
    }

    @OnClick({R.id.img_dianzan, R.id.img_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_dianzan:
                showDialog();
                // Like is action kind 1 on the post id, with type "" when not liked and "1" when
                // liked. For example, islike 1 sends "1", and a success brings back type 2.
                mPresenter.addHandle(1, dynamic.getId(), dynamic.getTypedata(), dynamic.getIslike() == 0 ? "" : "1");
                break;
            case R.id.img_collect:
                showDialog();
                mPresenter.addHandle(2, dynamic.getId(), dynamic.getTypedata(), dynamic.getIscollect() == 0 ? "" : "2");
                break;
        }
    }
}
