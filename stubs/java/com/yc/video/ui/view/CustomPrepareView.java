// Stand-in for com.yc.video.ui.view.CustomPrepareView: a cover (thumbnail and play mark) shown while its player is not playing.
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.video.player.VideoPlayer;

public class CustomPrepareView extends FrameLayout {
    private final ImageView thumb;

    public CustomPrepareView(Context context) {
        this(context, null);
    }

    public CustomPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView play = new TextView(context);
        play.setText("\u25B6");
        play.setTextSize(36);
        play.setTextColor(Color.WHITE);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getThumb() {
        return thumb;
    }

    void onPlayStateChanged(int state) {
        boolean active = state == VideoPlayer.STATE_PREPARING || state == VideoPlayer.STATE_PREPARED
                || state == VideoPlayer.STATE_PLAYING || state == VideoPlayer.STATE_PAUSED;
        setVisibility(active ? GONE : VISIBLE);
    }
}
