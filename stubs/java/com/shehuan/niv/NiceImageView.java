// Stand-in for com.shehuan.niv.NiceImageView: an ImageView clipped to a circle or rounded rectangle, with an optional border (attrs is_circle, corner_radius, border_width, border_color, looked up by name).
package com.shehuan.niv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    private boolean circle;
    private float cornerRadius, borderWidth;
    private int borderColor = Color.WHITE;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only is_circle, corner_radius, border_width and border_color are read here. The
        // NiceImageView library also supports per-corner radii, an inner border and a mask colour,
        // and all of those are ignored in this stub.
        if (attrs != null) {
            TypedArray a = styled(context, attrs, "is_circle");
            if (a != null) { circle = a.getBoolean(0, false); a.recycle(); }
            a = styled(context, attrs, "corner_radius");
            if (a != null) { cornerRadius = a.getDimension(0, 0); a.recycle(); }
            a = styled(context, attrs, "border_width");
            if (a != null) { borderWidth = a.getDimension(0, 0); a.recycle(); }
            a = styled(context, attrs, "border_color");
            if (a != null) { borderColor = a.getColor(0, borderColor); a.recycle(); }
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        if (circle) {
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            float h = borderWidth / 2;
            if (circle) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - h, borderPaint);
            } else {
                rect.inset(h, h);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }
}
