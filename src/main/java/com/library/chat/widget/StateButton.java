/*
 * Builds a rounded state-list background from the accent colour when the layout sets no
 * android:background. The disabled state is grey, and the pressed state scales each colour channel
 * to 80%. The order of the states matters because a StateListDrawable uses the first entry that
 * matches.
 */
package com.library.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.library.base.R;

/**
 * Rounded button whose colour shows its state: the app colour, darker while pressed, grey when
 * disabled. A background given in the layout is kept.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the background attribute in the android namespace counts; with no attributes at
        // all, the generated background is applied.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            int normal = ContextCompat.getColor(context, R.color.colorAccent);
            // Each channel is scaled by 4/5 with integer division, so (255, 64, 129) gives (204,
            // 51, 103).
            int pressed = Color.rgb(Color.red(normal) * 4 / 5, Color.green(normal) * 4 / 5, Color.blue(normal) * 4 / 5);
            StateListDrawable states = new StateListDrawable();
            // Disabled comes first, so a disabled button stays grey even while pressed; the empty
            // set last matches every other state.
            states.addState(new int[]{-android.R.attr.state_enabled}, round(Color.parseColor("#CCCCCC")));
            states.addState(new int[]{android.R.attr.state_pressed}, round(pressed));
            states.addState(new int[]{}, round(normal));
            setBackground(states);
            setTextColor(Color.WHITE);
        }
    }

    private GradientDrawable round(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // Converts a 4 dp corner radius to pixels.
        d.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        return d;
    }
}
