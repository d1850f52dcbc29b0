/*
 * Starts and stops a ringtone from a bundled raw resource. playFromRawFile returns a playing
 * MediaPlayer, and the caller must later hand that same instance to stopPlayFromRawFile, which
 * stops and releases it.
 */
package com.sj.shijie.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.sj.shijie.R;

import java.io.IOException;

public class SoundPlayUtil {

    /**
     * 开启播放来电铃声
     */
    public static MediaPlayer playFromRawFile(Context context){
        AudioManager aManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Plays only when the ringer is in normal mode; in silent or vibrate mode it returns null
        // without creating a player.
        if(aManager.getRingerMode()== AudioManager.RINGER_MODE_NORMAL){// 非静音模式下开启
            MediaPlayer mp = null;
            try {
                mp = new MediaPlayer();
                AssetFileDescriptor file = context.getResources().openRawResourceFd(
                        R.raw.corn);
                try {
                    mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                            file.getLength());

                    if (!mp.isPlaying()) {
                        mp.prepare();
                        mp.start();
                    }
                    return mp;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    file.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after a failure, so the partly set-up player is released before null is
            // returned.
            if (mp != null) {
                mp.release();
            }
        }
        return null;
    }

    /**
     * 停止播放来电铃声
     */
    public static void stopPlayFromRawFile(MediaPlayer mp){
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            // Release runs whether or not the player was playing, so the instance must not be
            // reused afterward.
            mp.release();
        }
    }

}
