/*
 * Builds a 48dp title bar in code: a FrameLayout with a left group (icon, text), a centred title
 * and a right group (text, icon). BaseTitleBar's constructor first calls createView, which makes
 * the views and stores them in the fields, then bindView, which fills them from the builder and
 * hides any part with no text or icon. Clicks go to the builder's listener, read at click time;
 * only the left icon has a fallback, finishing the activity.
 */
package com.alleno.titleview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alleno.titleview.base.BaseTitleBar;
import com.library.base.R;

/**
 * The screens' usual title bar, built in code: back icon and left text, centred title, right text
 * and icon. The back icon shows unless hidden; with no listener it closes the screen.
 */
public class NormalTitleBar extends BaseTitleBar {
    private ImageView ivLeft, ivRight;
    /**
     * No initialisers: Java runs field initialisers after the super constructor returns, and that
     * constructor has already stored the views through createView, so an initialiser would
     * overwrite them with null.
     */
    private TextView tvLeft, tvTitle, tvRight;

    public NormalTitleBar(Builder builder) {
        super(builder);
    }

    @Override
    protected int bindLayout() {
        // Unused, because createView is overridden and inflates nothing.
        return 0;
    }

    @Override
    protected View createView(ViewGroup parent) {
        Context context = mBuilder.mContext;
        Builder builder = (Builder) mBuilder;
        // White text on the accent colour, else the font_black colour on white.
        int textColor = builder.mIsBgMainColor ? Color.WHITE : ContextCompat.getColor(context, R.color.font_black);
        FrameLayout bar = new FrameLayout(context);
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        bar.setBackgroundColor(ContextCompat.getColor(context, builder.mIsBgMainColor ? R.color.colorAccent : R.color.white));

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        ivLeft = new ImageView(context);
        ivLeft.setPadding(dp(12), dp(12), dp(12), dp(12));
        left.addView(ivLeft, new LinearLayout.LayoutParams(dp(48), dp(48)));
        tvLeft = text(context, 15, textColor);
        left.addView(tvLeft);
        // The side groups fill the bar's height at start and end, while the title is centred in
        // the whole bar rather than in the gap between them.
        bar.addView(left, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        tvTitle = text(context, 17, textColor);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title at 220dp and ends a longer one with an ellipsis.
        tvTitle.setMaxWidth(dp(220));
        bar.addView(tvTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        tvRight = text(context, 15, textColor);
        tvRight.setPadding(dp(12), 0, dp(12), 0);
        right.addView(tvRight);
        ivRight = new ImageView(context);
        ivRight.setPadding(dp(12), dp(12), dp(12), dp(12));
        right.addView(ivRight, new LinearLayout.LayoutParams(dp(48), dp(48)));
        bar.addView(right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        return bar;
    }

    @Override
    protected void bindView() {
        Builder builder = (Builder) mBuilder;
        show(tvTitle, builder.mTitle);
        show(tvLeft, builder.mLeftText);
        show(tvRight, builder.mRightText);
        // Hiding wins over any icon; otherwise a set left icon is used, or else activity_back, so
        // an untouched builder shows the back icon.
        int leftIcon = builder.mIsHideBackIcon ? 0 : (builder.mLeftIcon != 0 ? builder.mLeftIcon : R.drawable.activity_back);
        show(ivLeft, leftIcon);
        show(ivRight, builder.mRightIcon);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the context is cast to Activity and finished; BaseTitleBar
                // already needs an Activity when there is no parent.
                if (mBuilder.mListener != null)
                    mBuilder.mListener.onLeftIcon();
                else
                    ((Activity) mBuilder.mContext).finish();
            }
        });
        // The other three views have no fallback and do nothing without a listener.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.mListener != null)
                    mBuilder.mListener.onLeftText();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.mListener != null)
                    mBuilder.mListener.onRightText();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.mListener != null)
                    mBuilder.mListener.onRightIcon();
            }
        });
    }

    private TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Null or empty text hides the view, and GONE takes it out of the layout so its group shrinks.
     */
    private static void show(TextView tv, String text) {
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Icon 0 hides the view and leaves any earlier image set on it.
     */
    private static void show(ImageView iv, int icon) {
        if (icon != 0)
            iv.setImageResource(icon);
        iv.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
    }

    private int dp(int dp) {
        return (int) (dp * mBuilder.mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder extends BaseTitleBar.Builder {
        boolean mIsBgMainColor;
        boolean mIsHideBackIcon;

        public Builder(Context context) {
            // A null parent means the bar always goes into the activity's own layout, so the
            // context must be an Activity.
            super(context, null);
        }

        /** Main app colour behind white text, else white behind dark text. */
        public Builder setIsBgMainColor(boolean isBgMainColor) {
            mIsBgMainColor = isBgMainColor;
            return this;
        }

        public Builder setIsHideBackIcon(boolean isHideBackIcon) {
            mIsHideBackIcon = isHideBackIcon;
            return this;
        }

        @Override
        public BaseTitleBar build() {
            // Building attaches the bar at once through BaseTitleBar's constructor, replacing one
            // made before.
            return new NormalTitleBar(this);
        }
    }
}
