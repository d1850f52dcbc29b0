// Stand-in for com.yc.video.player.VideoPlayer: a player view with the real state machine (idle, preparing, prepared, playing, paused) and its controller, but no media engine: nothing is decoded or shown.
package com.yc.video.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.video.old.other.VideoPlayerManager;
import com.yc.video.ui.view.BasisVideoController;

public class VideoPlayer<P> extends FrameLayout {
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2,
            STATE_PLAYING = 3, STATE_PAUSED = 4;
    public static final int MODE_NORMAL = 1001, MODE_FULL_SCREEN = 1002;
    private String url;
    private int playState = STATE_IDLE;
    private boolean fullScreen;
    private BasisVideoController controller;
    private SimpleStateListener stateListener;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(BasisVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            controller.setPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.onPlayStateChanged(playState);
        }
    }

    public void setOnStateChangeListener(SimpleStateListener listener) {
        stateListener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public void start() {
        if (playState == STATE_PLAYING || playState == STATE_PREPARING) return;
        if (playState == STATE_PAUSED) {
            resume();
            return;
        }
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR);
            return;
        }
        VideoPlayerManager.instance().setCurrentVideoPlayer(this);
        // Preparing, prepared and playing are set back to back in this one call, so the controller
        // and listener see all three before start() returns. A real player reaches prepared only
        // when its media engine reports it, some time after start().
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (playState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void release() {
        if (playState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void stopFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        if (stateListener != null) stateListener.onPlayerStateChanged(MODE_NORMAL);
    }

    /** Back leaves full screen first; returns whether it was used. */
    public boolean onBackPressed() {
        if (!fullScreen) return false;
        stopFullScreen();
        return true;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) controller.onPlayStateChanged(state);
        if (stateListener != null) stateListener.onPlayStateChanged(state);
    }
}
