// Stand-in for com.yc.video.player.SimpleStateListener: player state callbacks (override what you need).
package com.yc.video.player;

public class SimpleStateListener {
    public void onPlayerStateChanged(int playerState) {
    }

    public void onPlayStateChanged(int playState) {
    }
}
