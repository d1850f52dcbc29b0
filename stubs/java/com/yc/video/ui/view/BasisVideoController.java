// Stand-in for com.yc.video.ui.view.BasisVideoController: the player's overlay - a thumbnail while not playing and a play/pause mark; a tap starts, pauses or resumes.
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.video.player.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class BasisVideoController extends FrameLayout {
    private final ImageView thumb;
    private final TextView playMark;
    private final List<View> components = new ArrayList<>();
    private VideoPlayer player;

    public BasisVideoController(Context context) {
        this(context, null);
    }

    public BasisVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playMark = new TextView(context);
        playMark.setTextSize(36);
        playMark.setTextColor(Color.WHITE);
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (player == null) return;
            int state = player.getCurrentPlayState();
            if (state == VideoPlayer.STATE_PLAYING) player.pause();
            else player.start();
        });
    }

    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    public ImageView getThumb() {
        return thumb;
    }

    /** A dissociated component stays where it is in the layout and only follows the player's state; a new cover replaces the previous one. */
    public void addControlComponent(View component, boolean isDissociate) {
        for (int i = components.size() - 1; i >= 0; i--) {
            if (components.get(i) == component || components.get(i).getClass() == component.getClass()) components.remove(i);
        }
        components.add(component);
        if (!isDissociate) addView(component);
        if (player != null) onPlayStateChanged(player.getCurrentPlayState());
    }

    public void onPlayStateChanged(int state) {
        boolean playing = state == VideoPlayer.STATE_PLAYING;
        boolean active = playing || state == VideoPlayer.STATE_PAUSED || state == VideoPlayer.STATE_PREPARING
                || state == VideoPlayer.STATE_PREPARED;
        thumb.setVisibility(active ? GONE : VISIBLE);
        playMark.setText(playing ? "\u275A\u275A" : "\u25B6");
        for (View c : components) {
            if (c instanceof CustomPrepareView) ((CustomPrepareView) c).onPlayStateChanged(state);
        }
    }
}
