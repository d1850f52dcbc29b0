// Stand-in for com.king.view.circleprogressview.CircleProgressView: a ring with a progress arc, animatable, reporting each change.
package com.king.view.circleprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float max = 100;
    private float progress;
    private ValueAnimator animator;
    private OnChangeListener onChangeListener;

    public interface OnChangeListener {
        void onProgressChanged(float progress, float max);
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        // Only View reads attrs here; the library's own ring, colour and label attributes are
        // ignored, so every ring gets a 4 dp stroke, grey track and orange arc.
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    /**
     * Private here, unlike the library's public setProgress, so showAnimation is the only way to
     * change progress.
     */
    private void setProgress(float value) {
        progress = Math.max(0, Math.min(max, value));
        invalidate();
        if (onChangeListener != null) onChangeListener.onProgressChanged(progress, max);
    }

    /** Animates the progress from {@code from} to {@code to} over {@code duration} ms. */
    public void showAnimation(int from, int to, int duration) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.parseColor("#FF5722"));
        canvas.drawArc(oval, -90, 360 * progress / max, false, paint);
    }
}
