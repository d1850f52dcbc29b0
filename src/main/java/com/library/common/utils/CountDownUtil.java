package com.library.common.utils;

import android.os.CountDownTimer;

/**
 * Counts down to an end time once a second, giving the days, hours, minutes and seconds left.
 */
public class CountDownUtil {
    private CountDownTimer timer;

    public interface OnCountDownCallBack {
        void onProcess(int day, int hour, int minute, int second);

        void onFinish();
    }

    /**
     * @param endTime end as milliseconds since the epoch; an end already past finishes at once
     */
    public void start(long endTime, final OnCountDownCallBack callBack) {
        if (timer != null)
            timer.cancel();
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            callBack.onProcess(0, 0, 0, 0);
            callBack.onFinish();
            return;
        }
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                callBack.onProcess((int) (s / 86400), (int) (s % 86400 / 3600), (int) (s % 3600 / 60), (int) (s % 60));
            }

            @Override
            public void onFinish() {
                callBack.onProcess(0, 0, 0, 0);
                callBack.onFinish();
            }
        }.start();
    }

    /** Stops a running countdown, so its callback is not called again. */
    public void cancel() {
        if (timer != null)
            timer.cancel();
    }
}
