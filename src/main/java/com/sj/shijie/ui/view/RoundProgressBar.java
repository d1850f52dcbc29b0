/*
 * Draws the gauge from its fields on each onDraw. The drawing area is the view minus padding, and
 * the arc's circle is centred in it, sized from its smaller side and inset by the stroke width.
 * Progress is clamped into 0..1 before it scales the sweep. Every setter stores its value and
 * calls invalidate, and nothing is measured or cached between draws, so a change shows on the next
 * frame.
 */
package com.sj.shijie.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270° gauge open at the bottom: background arc, progress arc for progress/maxProgress, two
 * centred texts (first above second) and the min/max labels under the arc's ends. Sizes are px.
 */
public class RoundProgressBar extends View {
    /**
     * Canvas angles run clockwise from three o'clock, so 135° is lower left and 135 + 270 = 405 ≡
     * 45° is lower right, leaving a 90° gap centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private float maxProgress = 100f;
    private float progress;
    private int arcBgColor = Color.LTGRAY;
    private int progressColor = Color.GREEN;
    private float arcWidth;

    private int textColor = Color.WHITE;
    private String firstText = "";
    private float firstTextSize = 40f;
    private String secondText = "";
    private float secondTextSize = 60f;
    private String minText = "";
    private float minTextSize = 30f;
    private int minTextColor = Color.WHITE;
    private String maxText = "";
    private float maxTextSize = 30f;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 12 dp converted to px, e.g. 24 px at density 2; no setter changes it
        // afterwards.
        arcWidth = 12f * getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        // Round caps reach half a stroke width past each end angle, and the background arc uses
        // them too.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke straddles the oval's edge, so insetting by a full stroke width keeps it
        // inside the area with room to spare. For example, a 300×200 content area with a 24 px
        // stroke gives radius 100 − 24 = 76.
        float radius = Math.min(w, h) / 2f - arcWidth;
        // The radius is zero or less when the smaller side is no more than twice the stroke width;
        // then nothing is drawn, texts included.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setColor(arcBgColor);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        // For example, progress 150 of 100 gives 1 and a full arc, negative progress gives 0, and
        // a max of zero or less gives 0 without dividing.
        float ratio = maxProgress > 0 ? Math.max(0f, Math.min(1f, progress / maxProgress)) : 0f;
        // At ratio 0 only the background arc shows.
        if (ratio > 0) {
            arcPaint.setColor(progressColor);
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * ratio, false, arcPaint);
        }

        // The first baseline sits 0.4 of its size above centre and the second 0.9 of its size
        // below it. With the default sizes that is cy − 16 and cy + 54, so the first text stays
        // above the second.
        drawText(canvas, firstText, firstTextSize, textColor, cx, cy - firstTextSize * 0.4f);
        drawText(canvas, secondText, secondTextSize, textColor, cx, cy + secondTextSize * 0.9f);
        // The arc ends sit at 135° and 45°; the labels go just below them.
        float endDx = (float) (radius * Math.cos(Math.toRadians(45)));
        // endDx is radius·cos 45° ≈ 0.707·radius, and since sin 45° equals cos 45°, the same value
        // is each end's drop below the centre. Both labels share one baseline below that point by
        // the stroke width plus the larger label size, e.g. radius 76 gives about 53.7.
        float endY = cy + endDx + arcWidth + Math.max(minTextSize, maxTextSize);
        // The min label takes minTextColor, while the max label uses the shared textColor.
        drawText(canvas, minText, minTextSize, minTextColor, cx - endDx, endY);
        drawText(canvas, maxText, maxTextSize, textColor, cx + endDx, endY);
    }

    /**
     * All texts share one Paint, so size and colour are set on every call. CENTER alignment makes
     * x the text's horizontal middle, and null or empty text draws nothing.
     */
    private void drawText(Canvas canvas, String text, float size, int color, float x, float baseline) {
        if (text == null || text.isEmpty()) {
            return;
        }
        textPaint.setTextSize(size);
        textPaint.setColor(color);
        canvas.drawText(text, x, baseline, textPaint);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Progress is stored as given, so getProgress returns it unclamped; clamping happens only
     * while drawing.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * A max of zero or less makes the gauge show an empty arc.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setArcBgColor(int arcBgColor) {
        this.arcBgColor = arcBgColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
        invalidate();
    }

    public void setFirstTextSize(float firstTextSize) {
        this.firstTextSize = firstTextSize;
        invalidate();
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
        invalidate();
    }

    public void setSecondTextSize(float secondTextSize) {
        this.secondTextSize = secondTextSize;
        invalidate();
    }

    public void setMinText(String minText) {
        this.minText = minText;
        invalidate();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        invalidate();
    }

    public void setMinTextColor(int minTextColor) {
        this.minTextColor = minTextColor;
        invalidate();
    }

    public void setMaxText(String maxText) {
        this.maxText = maxText;
        invalidate();
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        invalidate();
    }
}
