// Stand-in for com.yc.video.player.VideoViewManager: players kept by tag so other screens can reach them.
package com.yc.video.player;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final Map<String, VideoPlayer> players = new HashMap<>();

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void add(VideoPlayer player, String tag) {
        players.put(tag, player);
    }

    public VideoPlayer get(String tag) {
        return players.get(tag);
    }
}
