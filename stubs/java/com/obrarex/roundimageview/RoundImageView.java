// Stand-in for com.obrarex.roundimageview.RoundImageView: an ImageView clipped to a rounded rectangle (android:radius) or circle, with an optional border. Attrs are looked up by name: displayType (0 normal, 1 circle, 2 round_rect), borderWidth, borderColor, displayBorder.
package com.obrarex.roundimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private static final int NORMAL = 0, CIRCLE = 1, ROUND_RECT = 2;
    private int type = ROUND_RECT;
    private float radius, borderWidth;
    private int borderColor = Color.WHITE;
    private boolean displayBorder;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
            radius = a.getDimension(0, 0);
            a.recycle();
            a = styled(context, attrs, "displayType");
            if (a != null) { type = a.getInt(0, type); a.recycle(); }
            a = styled(context, attrs, "borderWidth");
            if (a != null) { borderWidth = a.getDimension(0, 0); a.recycle(); }
            a = styled(context, attrs, "borderColor");
            if (a != null) { borderColor = a.getColor(0, borderColor); a.recycle(); }
            a = styled(context, attrs, "displayBorder");
            if (a != null) { displayBorder = a.getBoolean(0, false); a.recycle(); }
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (type == NORMAL) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(getWidth(), getHeight()) / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        if (type == CIRCLE) {
            path.addCircle(cx, cy, r, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        if (displayBorder && borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            float h = borderWidth / 2;
            if (type == CIRCLE) {
                canvas.drawCircle(cx, cy, r - h, borderPaint);
            } else {
                rect.inset(h, h);
                canvas.drawRoundRect(rect, radius, radius, borderPaint);
            }
        }
    }
}
