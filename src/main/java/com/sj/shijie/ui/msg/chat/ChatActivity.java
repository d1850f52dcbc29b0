/*
 * Runs a one-to-one chat screen with the user named in the launch intent. History is fetched page
 * by page through the presenter and delivered back to onResult, which also handles upload results.
 * A picked photo or a finished recording is uploaded first, the returned path is then sent as an
 * image or voice message, and a flag of 3 reloads page 1. EventBus events reload the history when
 * the peer sends something, and play or stop voice clips when a bubble is tapped. ChatUiHelper
 * drives the input bar, the emoji and add panels and the record button.
 */
package com.sj.shijie.ui.msg.chat;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.chat.bean.MyMsg;
import com.library.chat.util.ChatUiHelper;
import com.library.chat.widget.MediaManager;
import com.library.chat.widget.RecordButton;
import com.library.chat.widget.StateButton;
import com.library.common.YLog;
import com.library.common.http.Url;
import com.library.common.img.GlideEngine;
import com.library.common.utils.TimeUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.Constant;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.MVPBaseActivity;
import com.sj.shijie.util.ImgUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends MVPBaseActivity<ChatContract.View, ChatPresenter> implements ChatContract.View, OnResultCallbackListener<LocalMedia> {
    private static final int REQUEST_CODE_CHOOSE = 23;
    public static final String mSenderId = "right";
    public static final String mTargetId = "left";
    public static final int REQUEST_CODE_IMAGE = 0;
    public static final int REQUEST_CODE_VEDIO = 1111;
    public static final int REQUEST_CODE_FILE = 2222;

    @BindView(R.id.rv_chat_list)
    RecyclerView rvChatList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ivEmo)
    ImageView ivEmo;
    @BindView(R.id.btn_send)
    StateButton btnSend;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.rlPhoto)
    RelativeLayout rlPhoto;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.rlFile)
    RelativeLayout rlFile;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.rlEmotion)
    FrameLayout rlEmotion;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.btnAudio)
    RecordButton btnAudio;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.ivFile)
    ImageView ivFile;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    private ChatAdapter mAdapter;
    /**
     * Peer id, avatar path and nickname come from the intent extras in initViews.
     */
    private String toUserId = "";
    private String toImgHead = "";
    private String myImgHead="";

    private String toNickName = "";
    /**
     * Next history page to request; it starts at 1 and grows by one after every page received.
     */
    private int curPage = 1;

    @Override
    public boolean getRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat11;
    }


    @Override
    public void onResult(int flag, Object o) {
        // The progress dialog and refresh spinner are closed for every flag, whichever request
        // finished.
        hideDialog();
        smartRefreshLayout.finishRefresh();
        switch (flag) {
            case 0:
                // Only the first returned path is sent, as an image message.
                sendImgMsg(((List<String>) o).get(0));
                break;
            case 1:
                // audioTime still holds the duration saved when the recording finished.
                sendAudioMsg(((List<String>) o).get(0), audioTime);
                break;
            case 2:
                List<MyMsg> myMsgList = (List) o;
                // The page is reversed before display, so the order shown is the opposite of the
                // order received.
                Collections.reverse(myMsgList);

                // Page 1 replaces the list. A later page is placed above what is shown: with [d,
                // e] on screen and a page reversed to [a, b], addAll yields [a, b, d, e].
                if (curPage == 1) {
                    mAdapter.getDatas().clear();
                    mAdapter.refreshDatas(myMsgList);
                } else {
                    myMsgList.addAll(mAdapter.getDatas());
                    mAdapter.refreshDatas(myMsgList);
                }
                // Advancing here makes the next pull-to-refresh request the following page.
                curPage++;
                break;
            case 3:
                // Flag 3 restarts paging and refetches the first page.
                curPage = 1;
                mPresenter.getRecord(toUserId, curPage);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveMsgList(EventItemManager.ReceiveMsgList receiveMsgList) {
        // Reloads page 1 once if any incoming message was sent by the current peer; the return
        // stops after the first match, so one batch triggers one request.
        for(MyMsg myMsg:receiveMsgList.myMsgs){
            if(TextUtils.equals(myMsg.getOut_id(),toUserId)){
                curPage=1;
                mPresenter.getRecord(toUserId, curPage);
                return;
            }
        }
    }

    /**
     * Duration of the last finished recording, read when its upload result arrives with flag 1.
     */
    private int audioTime;
    /**
     * Image view of the voice bubble whose clip is playing, or null when none is.
     */
    private ImageView playingAudioView;
    /**
     * 点击事件
     *
     * @param onItemClickEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnItemClickEvent(EventItemManager.OnItemClickEvent onItemClickEvent) {
        // isSend picks the right- or left-facing icons and animation for the tapped message.
        boolean isSend=mAdapter.isSend(onItemClickEvent.myMsg);
        switch (onItemClickEvent.flag) {
            case 0://图片预览
                ArrayList<LocalMedia> list=new ArrayList<>();
                LocalMedia media = new LocalMedia();
                // The preview list holds one item built from the message content prefixed with the
                // image base URL.
                media.setPath(Url.baseUrlImg+onItemClickEvent.myMsg.getContent());
                list.add(media);
                PictureSelector.create(ChatActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, list);
                break;
            case 1://语音播放
                // A non-null playingAudioView is treated as the clip playing now. A tap then stops it and
                // restores the static frame rather than starting the tapped clip.
                if (playingAudioView != null) {
                    if (isSend)
                        playingAudioView.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                    else
                        playingAudioView.setBackgroundResource(R.mipmap.audio_animation_list_left_3);

                    playingAudioView = null;
                    MediaManager.reset();
                } else {
                    playingAudioView = (ImageView) onItemClickEvent.view;
                    // The player is reset before a new clip starts.
                    MediaManager.reset();
                    if (isSend)
                        playingAudioView.setBackgroundResource(R.drawable.audio_animation_right_list);
                    else
                        playingAudioView.setBackgroundResource(R.drawable.audio_animation_left_list);

                    // The background set just above must be an animation list, since it is cast to
                    // AnimationDrawable and started while the clip plays.
                    AnimationDrawable animationDrawable = (AnimationDrawable) playingAudioView.getBackground();
                    animationDrawable.start();
                    MediaManager.playSound(ChatActivity.this, Url.baseUrlImg+onItemClickEvent.myMsg.getContent(), new MediaPlayer.OnCompletionListener() {  //播放具体音频资源
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // When playback ends the static icon is restored and the player
                            // released; the null check guards the case where playingAudioView was
                            // already cleared.
                            if (playingAudioView != null) {
                                if (isSend)
                                    playingAudioView.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                else
                                    playingAudioView.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                            }
                            playingAudioView = null;

                            MediaManager.release();
                        }
                    });
                }

                break;
        }
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            toUserId = getIntent().getStringExtra("toUserId");
            toImgHead = getIntent().getStringExtra("toImgHead");
            toNickName = getIntent().getStringExtra("toNickName");
        }
        setTitle(toNickName, false, false);
        // The adapter receives full avatar URLs for the peer and for the signed-in user.
        rvChatList.setAdapter(mAdapter = new ChatAdapter(mActivity,Url.baseUrlImg+toImgHead,Url.baseUrlImg+ User.getInstance().getAvatar()));

        initChatUi();
        // The first page is requested right away, with curPage still 1.
        mPresenter.getRecord(toUserId, curPage);
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down requests curPage, which by now points to the page after the last
                // one loaded, so older history is fetched.
                mPresenter.getRecord(toUserId, curPage);
            }
        });
    }

    private void initChatUi() {
        /**
         * 初始化emoji键盘
         */
        ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        // The helper is bound to the content, input, bottom and add layouts and to the send, add,
        // emoji and audio controls before emoji data is loaded.
        mUiHelper.bindContentLayout(llContent)
                .bindttToSendButton(btnSend)
                .bindEditText(etContent)
                .bindBottomLayout(bottomLayout)
                .bindAddLayout(llAdd)
                .bindToAddButton(ivAdd)
                .bindToEmojiButton(ivEmo)
                .bindAudioBtn(btnAudio)
                .bindAudioIv(ivAudio).bindEmojiData();

        //底部布局弹出,聊天列表上滑
        rvChatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom edge means the list shrank, as when the keyboard or a panel
                // opens. The scroll is posted so it runs after the new layout, and it is skipped
                // on an empty list.
                if (bottom < oldBottom) {
                    rvChatList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                rvChatList.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });

        rvChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list closes the panels and keyboard and resets the emoji icon;
                // returning false leaves the touch to the list so scrolling still works.
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                etContent.clearFocus();
                ivEmo.setImageResource(R.mipmap.ic_emoji);
                return false;
            }
        });

        btnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int duration) {
                YLog.e("录音结束回调");
                // Only an existing file is uploaded, with type 1; the duration is kept in
                // audioTime for the upload result.
                if (new File(audioPath).exists()) {
                    List<LocalMedia> fileInfoList = new ArrayList();
                    LocalMedia media = new LocalMedia();
                    media.setPath(audioPath);
                    fileInfoList.add(media);
                    mPresenter.upLoadFileList(fileInfoList, 1);
                    audioTime=duration;
                }
            }
        });
    }

    /***
     * 发送文本消息
     *
     * @param mValue
     */
    private void sendTextMsg(String mValue) {
        // Outgoing messages share one shape: state gives the kind (1 text, 2 image, 3 voice), the
        // sender is the signed-in user, the receiver is toUserId, the timestamp uses
        // Constant.PATTERN and requestStatus starts at 1.
        MyMsg myMsg = new MyMsg();
        myMsg.setState(1);
        myMsg.setContent(mValue);
        myMsg.setOut_id(User.getInstance().getId());
        myMsg.setIn_id(toUserId);
        myMsg.setCreatetime(TimeUtil.getDateToString(System.currentTimeMillis(), Constant.PATTERN));
        myMsg.setRequestStatus(1);
        mPresenter.sendMsg(myMsg);
    }

    /**
     * 发送图片消息
     *
     * @param imgValue
     */
    private void sendImgMsg(String imgValue) {
        MyMsg myMsg = new MyMsg();
        myMsg.setState(2);
        myMsg.setContent(imgValue);
        myMsg.setOut_id(User.getInstance().getId());
        myMsg.setIn_id(toUserId);
        myMsg.setCreatetime(TimeUtil.getDateToString(System.currentTimeMillis(), Constant.PATTERN));
        myMsg.setRequestStatus(1);
        mPresenter.sendMsg(myMsg);
    }

    /**
     * 发送语音消息
     *
     * @param imgValue
     * @param duration
     */
    private void sendAudioMsg(String imgValue, long duration) {
        MyMsg myMsg = new MyMsg();
        myMsg.setState(3);
        myMsg.setContent(imgValue);
        myMsg.setOut_id(User.getInstance().getId());
        myMsg.setIn_id(toUserId);
        // Only voice messages carry a duration.
        myMsg.setDuration(duration);
        myMsg.setCreatetime(TimeUtil.getDateToString(System.currentTimeMillis(), Constant.PATTERN));
        myMsg.setRequestStatus(1);
        mPresenter.sendMsg(myMsg);
    }

    @OnClick({2131296652, 2131296375, 2131296653, 2131296650, 2131296391, 2131296933, 2131296930})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                /***
                 * 发送文本消息
                 */
                sendTextMsg(etContent.getText().toString());
                // The input is cleared once the text is handed to the presenter.
                etContent.setText("");
                break;
            case R.id.rlPhoto:
                // Picking a photo reports back through onResult(List) on this activity.
                ImgUtils.takePhoto(mActivity,1,this);
                break;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onDestroy() {
        // Releasing the player and dropping the bubble reference keeps a playing clip from
        // outliving the screen.
        MediaManager.release();
        playingAudioView = null;
        super.onDestroy();
    }

    /***
     * 回调执行
     * @param result
     */
    @Override
    public void onResult(List<LocalMedia> result) {
        LocalMedia media = result.get(0);
        YLog.e("************Path="+media.getPath()+"*************CompressPath="+media.getCompressPath());
        // The dialog shown here is closed in onResult(int, Object) when the upload reports back.
        showDialog();
        // The whole picked list is uploaded with type 0, while only the first item is logged.
        mPresenter.upLoadFileList(result, 0);

    }
}
