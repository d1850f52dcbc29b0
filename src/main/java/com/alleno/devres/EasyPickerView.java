/*
 * A vertical wheel that shows a centred item with smaller, fainter neighbours above and below it.
 * Its position is the pair curIndex and offsetY. Drags change that pair directly through scrollBy,
 * which also reports each new centre index. On release the wheel either flings through the
 * Scroller or starts a short snap. computeScroll feeds the scroller's per-frame deltas back into
 * scrollBy. A finished fling is followed by a snap (settle), and a finished snap reports the
 * settled index through onScrollFinished.
 */
package com.alleno.devres;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker over a list of strings: drag or fling it, it settles with one item in the centre;
 * a tap on another row scrolls to it. The listener hears each index passing the centre and the
 * index it settles on.
 */
public class EasyPickerView extends View {
    /**
     * Rows the measured height holds; onDraw also draws one extra row on each side.
     */
    private static final int VISIBLE = 5;
    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final float textSize;
    /**
     * Worked example: at scaledDensity 2 the text is 34 px and a row is (int) 81.6 = 81 px.
     */
    private final int itemHeight;
    /**
     * curIndex is the item at the centre. offsetY is how far all rows are shifted from rest;
     * scrollBy keeps it within ±itemHeight/2, and at 0 past either end of the list.
     */
    private int curIndex;
    private float offsetY;
    private float downY, lastY;
    /**
     * The scroller's previous Y, so computeScroll passes only the change since the last frame;
     * both fling and settle start the scroller at 0 and reset this to match.
     */
    private int lastScrollY;
    /**
     * flinging tells finishScroll whether the animation that just ended was a fling, which still
     * needs a snap, or a snap, which ends with a report.
     */
    private boolean moved, flinging;
    private VelocityTracker velocityTracker;
    private OnScrollChangedListener listener;

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().scaledDensity;
        textSize = 17 * density;
        itemHeight = (int) (textSize * 2.4f);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> list) {
        data.clear();
        if (list != null)
            data.addAll(list);
        // Keeps the current index in range. With an empty list, min gives -1 and max turns it into
        // 0.
        curIndex = Math.max(0, Math.min(curIndex, data.size() - 1));
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    /** Puts the item at index in the centre. */
    public void moveTo(int index) {
        if (data.isEmpty())
            return;
        // Stops a running fling or snap so computeScroll does not keep moving the wheel from the
        // old position; no onScrollFinished is sent for it.
        scroller.forceFinished(true);
        curIndex = Math.max(0, Math.min(index, data.size() - 1));
        offsetY = 0;
        invalidate();
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // onDraw leaves the paint at a scaled size, so widths are measured at the full text size
        // to make the widest item fit.
        paint.setTextSize(textSize);
        float maxWidth = 0;
        for (String s : data)
            maxWidth = Math.max(maxWidth, paint.measureText(s));
        int w = resolveSize((int) maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(itemHeight * VISIBLE + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // half is 3: two visible rows on each side plus one that slides in from beyond the edge.
        int half = VISIBLE / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = curIndex + i;
            if (index < 0 || index >= data.size())
                continue;
            float y = centerY + i * itemHeight + offsetY;
            // ratio falls linearly from 1 at the centre to 0 at 3.5 rows away. For example, the
            // row right below a resting centre gets 1 − 1/3.5 ≈ 0.71, which gives size factor ≈
            // 0.93 and alpha ≈ 205.
            float ratio = Math.max(0f, 1f - Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
            paint.setTextSize(textSize * (0.75f + 0.25f * ratio));
            paint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Alpha is set after setColor because setColor replaces the alpha with that of the
            // parsed colour.
            paint.setAlpha((int) (80 + 175 * ratio));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting the baseline by half of (ascent + descent) centres the glyphs vertically on
            // y.
            canvas.drawText(data.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setColor(Color.parseColor("#E0E0E0"));
        // The last text row's fade would otherwise remain on the paint and dim the two lines that
        // frame the centre row.
        paint.setAlpha(255);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view declines the gesture, so events go on to other views.
        if (data.isEmpty())
            return false;
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // moved stays true once the finger has gone past the touch slop. lastY is updated
                // on every move, so the first scroll step is only the movement since the previous
                // event, with no jump.
                if (Math.abs(event.getY() - downY) > touchSlop)
                    moved = true;
                if (moved)
                    scrollBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    // Velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    int vy = (int) velocityTracker.getYVelocity();
                    if (Math.abs(vy) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                        flinging = true;
                        lastScrollY = 0;
                        // Scroller Y follows the finger, so a downward fling raises offsetY and
                        // brings earlier items to the centre. The ±(rows × itemHeight) bounds
                        // allow crossing the whole list; scrollBy stops at the ends.
                        scroller.fling(0, 0, 0, vy, 0, 0, -itemHeight * data.size(), itemHeight * data.size());
                        invalidate();
                    } else {
                        settle(0);
                    }
                } else {
                    // A tap on a row above or below the centre scrolls to that row.
                    settle(Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                // The tracker is released at the end of each gesture; the next event obtains a
                // fresh one.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    // Moves the wheel by dy pixels: content moving up brings later items to the centre.
    private void scrollBy(float dy) {
        offsetY += dy;
        int before = curIndex;
        // A positive offset means the content has moved down, so each full half-row passed brings
        // the previous item to the centre. For example, with 80 px rows an offset of 100 becomes
        // index − 1 with offset 20.
        while (offsetY > itemHeight / 2f && curIndex > 0) {
            curIndex--;
            offsetY -= itemHeight;
        }
        while (offsetY < -itemHeight / 2f && curIndex < data.size() - 1) {
            curIndex++;
            offsetY += itemHeight;
        }
        // At the first or last item, dragging further is cancelled so the wheel cannot be pulled
        // past the ends.
        if ((curIndex == 0 && offsetY > 0) || (curIndex == data.size() - 1 && offsetY < 0))
            offsetY = 0;
        // The listener is called once per step with the final index, even when several items
        // passed the centre.
        if (before != curIndex && listener != null)
            listener.onScrollChanged(curIndex);
        invalidate();
    }

    // Scrolls so that the item `rows` away from the current one ends in the centre.
    private void settle(int rows) {
        int target = Math.max(0, Math.min(curIndex + rows, data.size() - 1));
        // dy is the scroll that brings offsetY to zero with target at the centre. For example,
        // with index 4, offset 10, rows 1 and 80 px rows: dy = −80 − 10 = −90, and scrollBy(−90)
        // lands on index 5 at offset 0. The int cast drops fractions of a pixel.
        int dy = (int) (-(target - curIndex) * itemHeight - offsetY);
        flinging = false;
        lastScrollY = 0;
        // Nothing to animate, so the settled index is reported at once.
        if (dy == 0) {
            offsetY = 0;
            if (listener != null)
                listener.onScrollFinished(curIndex);
            invalidate();
            return;
        }
        scroller.startScroll(0, 0, 0, dy, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScroll is called while the view draws. computeScrollOffset returns true while the
        // animation runs and on the frame it ends.
        if (scroller.computeScrollOffset()) {
            scrollBy(scroller.getCurrY() - lastScrollY);
            lastScrollY = scroller.getCurrY();
            // Each remaining frame is requested by posting an invalidate on the animation timing.
            if (scroller.isFinished())
                finishScroll();
            else
                postInvalidateOnAnimation();
        }
    }

    private void finishScroll() {
        // After a fling, offsetY is already within half a row, so settle(0) snaps back to the
        // current centre item.
        if (flinging) {
            settle(0);
        } else {
            // Clears any sub-pixel remainder left by the int cast in settle.
            offsetY = 0;
            invalidate();
            if (listener != null)
                listener.onScrollFinished(curIndex);
        }
    }
}
