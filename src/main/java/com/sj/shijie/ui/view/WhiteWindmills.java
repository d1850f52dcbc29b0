/*
 * Draws the windmill from the view's current size on every onDraw and turns the blades by angle. A
 * repeating ValueAnimator moves angle from 0 to 360 and invalidates on each frame. The animator
 * field is the only state that startRotate, stopRotate and detachment share; stopping cancels and
 * drops it, so a detached view stops redrawing. One Path is reset and reused for the pole and each
 * blade.
 */
package com.sj.shijie.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A white windmill: a tapering pole and three blades around a hub in the upper part of the view.
 * startRotate turns the blades (one turn every 5 s) until stopRotate or the view is detached.
 */
public class WhiteWindmills extends View {
    private static final long TURN_MILLIS = 5000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float angle;
    /**
     * Null whenever the blades are not turning.
     */
    private ValueAnimator animator;

    public WhiteWindmills(Context context) {
        this(context, null);
    }

    public WhiteWindmills(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void startRotate() {
        // A second start while running keeps the current animation rather than adding another one
        // writing angle.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(TURN_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // A linear speed, together with 360° looking the same as 0°, makes each repeat join
        // without a visible jump.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRotate() {
        if (animator != null) {
            // Cancelling leaves angle at its last value, so the blades stay where they stopped.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRotate();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float cx = w / 2f;
        // The blade length is the smaller of half the width and a third of the height, and the hub
        // sits one blade length from the top, so an upright tip touches the top edge. For example,
        // at 200×600: blade 100, hub at y = 100, hub radius 10.
        float blade = Math.min(w / 2f, h / 3f);
        float cy = blade;
        float hub = blade / 10f;

        // Pole: narrow at the hub, wider at the ground.
        path.reset();
        // The pole is hub wide at the hub and twice hub wide at the bottom edge.
        path.moveTo(cx - hub / 2f, cy);
        path.lineTo(cx + hub / 2f, cy);
        path.lineTo(cx + hub, h);
        path.lineTo(cx - hub, h);
        path.close();
        canvas.drawPath(path, paint);

        // The blade rotations add up on the canvas; restore undoes them before the hub is drawn.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        // Each blade is drawn pointing up in the current frame, then the canvas turns 120°, so
        // three passes cover the full circle.
        for (int i = 0; i < 3; i++) {
            path.reset();
            path.moveTo(cx, cy);
            // The blade is widest a third of the way out: hub to the left, hub/2 to the right,
            // closing at the tip.
            path.lineTo(cx - hub, cy - blade / 3f);
            path.lineTo(cx, cy - blade);
            path.lineTo(cx + hub / 2f, cy - blade / 3f);
            path.close();
            canvas.drawPath(path, paint);
            canvas.rotate(120f, cx, cy);
        }
        canvas.restore();
        // The hub is drawn last, over the blade roots and the top of the pole.
        canvas.drawCircle(cx, cy, hub, paint);
    }
}
