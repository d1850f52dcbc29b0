/*
 * Turns a press-and-hold gesture into an AMR voice file in the app cache. ACTION_DOWN starts a
 * MediaRecorder, and ACTION_MOVE sets the cancel flag from how far the finger has gone above the
 * button. ACTION_UP or ACTION_CANCEL stops the recorder and then either deletes the file or passes
 * its path and rounded seconds to the listener. A non-null recorder field marks a recording in
 * progress. Detaching from the window ends any such recording as cancelled.
 */
package com.library.chat.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

/**
 * Hold-to-talk button: records from the microphone while pressed. Letting go reports the file
 * and its length in seconds; sliding up before letting go cancels, and a press under a second is
 * dropped.
 */
public class RecordButton extends AppCompatButton {
    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_CANCEL = "松开手指，取消发送";

    private OnFinishedRecordListener listener;
    /**
     * Non-null only between a successful start and finishRecording; the move handler and
     * finishRecording both rely on this.
     */
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    /**
     * Set by the move handler, read on release, and cleared at each start.
     */
    private boolean cancel;

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int duration);
    }

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_NORMAL);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // getY is measured from the button's top, so cancel is set only when the
                    // finger is more than one button height above it. For example, with a height
                    // of 120 px, y = -130 cancels and y = -100 does not; sliding back down clears
                    // it again.
                    cancel = event.getY() < -getHeight();
                    setText(cancel ? TEXT_CANCEL : TEXT_RECORDING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // A system ACTION_CANCEL always discards the recording, and so does a release
                // while cancel is set.
                finishRecording(event.getAction() == MotionEvent.ACTION_CANCEL || cancel);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecording() {
        // Uses the external cache, or the internal cache when the external one is unavailable.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        // The timestamp gives each recording its own file name.
        File file = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        filePath = file.getAbsolutePath();
        cancel = false;
        try {
            file.createNewFile();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            // The start time is taken only after start succeeds; elapsedRealtime is not affected
            // by wall-clock changes.
            startTime = SystemClock.elapsedRealtime();
            setText(TEXT_RECORDING);
        } catch (Exception e) {
            Log.e("RecordButton", "cannot record", e);
            // Releasing and nulling the recorder here makes later move and up events do nothing.
            releaseRecorder();
            file.delete();
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void finishRecording(boolean cancelled) {
        // Returns early when recording never started or has already finished, e.g. a detach after
        // a normal release.
        if (recorder == null)
            return;
        long millis = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after starting leaves no valid recording.
            cancelled = true;
        }
        // The recorder is released before the file is deleted or handed on.
        releaseRecorder();
        setText(TEXT_NORMAL);
        File file = new File(filePath);
        if (cancelled) {
            file.delete();
        } else if (millis < 1000) {
            file.delete();
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
        } else if (listener != null) {
            // Seconds are rounded to the nearest whole number, half up: 1400 ms gives 1 and 2500
            // ms gives 3.
            listener.onFinishedRecord(filePath, (int) Math.round(millis / 1000.0));
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing true deletes the unfinished file when the view goes away during a recording.
        finishRecording(true);
    }
}
