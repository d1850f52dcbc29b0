// Stand-in for q.rorbin.badgeview.QBadgeView: draws a red number badge over the top-right corner of its target (in the target's overlay); hidden at 0, "99+" above 99.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private int number;
    private boolean showShadow;
    private float offsetX, offsetY;
    private View target;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Drawable drawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds().width());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };
    private final OnLayoutChangeListener layoutListener = (v, l, t, r, b, ol, ot, or, ob) ->
            drawable.setBounds(0, 0, r - l, b - t);

    public QBadgeView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        refresh();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1;
        this.offsetX = offsetX * scale;
        this.offsetY = offsetY * scale;
        refresh();
        return this;
    }

    /**
     * Adds the badge to the target's overlay and leaves the layout as it is, unlike the library,
     * which wraps the target in a new container inside its parent.
     */
    @Override
    public Badge bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(drawable);
            target.removeOnLayoutChangeListener(layoutListener);
        }
        target = targetView;
        drawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.getOverlay().add(drawable);
        targetView.addOnLayoutChangeListener(layoutListener);
        refresh();
        return this;
    }

    private void refresh() {
        if (target != null) target.invalidate();
    }

    private void drawBadge(Canvas canvas, int width) {
        if (number == 0) return;
        // A negative number is drawn here as its digits, while the library's QBadgeView shows a
        // dot with no text for any number below zero.
        String text = number > 99 ? "99+" : String.valueOf(number);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float h = fm.descent - fm.ascent + 4 * getResources().getDisplayMetrics().density;
        float w = Math.max(h, paint.measureText(text) + h / 2);
        float right = width - offsetX;
        rect.set(right - w, offsetY, right, offsetY + h);
        paint.setColor(Color.RED);
        if (showShadow) paint.setShadowLayer(h / 8, 0, h / 16, 0x55000000);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.clearShadowLayer();
        paint.setColor(Color.WHITE);
        canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, paint);
    }
}
