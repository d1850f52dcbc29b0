/*
 * Keeps one static MediaPlayer for all callers, so starting a clip replaces the one before it.
 * playSound builds the player on first use or resets the existing one, sets it up for speech and
 * prepares the source asynchronously. Playback begins in the prepared callback, not in playSound
 * itself. reset stops the clip but keeps the player, while release frees it and clears the field
 * so the next playSound builds a fresh one.
 */
package com.library.chat.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * One shared player for voice messages.
 */
public class MediaManager {
    /**
     * Shared by every caller; null until the first playSound and again after release.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Plays the clip at path (a URL or a file) from the start, stopping whatever played before.
     */
    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resetting after an error returns the player to idle, so the next playSound
                    // can set a new source. Returning false also makes the player call the
                    // completion listener.
                    mp.reset();
                    return false;
                }
            });
        } else {
            // setDataSource is allowed only from the idle state, so a reused player must be reset
            // first; this also stops the previous clip.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback has to start here because prepareAsync returns before the source is
                    // ready.
                    mp.start();
                }
            });
            mediaPlayer.setDataSource(context, Uri.parse(path));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("MediaManager", "cannot play " + path, e);
            // Puts the player back to idle so a later call can reuse it.
            mediaPlayer.reset();
        }
    }

    /** Stops the clip playing, keeping the player for the next one. */
    public static void reset() {
        if (mediaPlayer != null)
            mediaPlayer.reset();
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
