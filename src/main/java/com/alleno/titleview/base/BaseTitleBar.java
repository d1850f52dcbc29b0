package com.alleno.titleview.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar put at the top of a screen. Without a parent it goes into the activity's own
 * layout: as first child of a vertical LinearLayout root, or above any other root (which is then
 * wrapped). Building again replaces the bar made before.
 */
public abstract class BaseTitleBar {
    private static final String TAG = "alleno_title_bar";
    protected Builder mBuilder;
    private View mTitleView;

    public BaseTitleBar(Builder builder) {
        mBuilder = builder;
        if (mBuilder.mParent == null)
            mBuilder.mParent = activityRoot((Activity) mBuilder.mContext);
        View old = mBuilder.mParent.findViewWithTag(TAG);
        if (old != null && old.getParent() == mBuilder.mParent)
            mBuilder.mParent.removeView(old);
        mTitleView = createView(mBuilder.mParent);
        mTitleView.setTag(TAG);
        mBuilder.mParent.addView(mTitleView, 0);
        bindView();
    }

    private static ViewGroup activityRoot(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        if (root instanceof LinearLayout && ((LinearLayout) root).getOrientation() == LinearLayout.VERTICAL)
            return (ViewGroup) root;
        LinearLayout wrapper = new LinearLayout(activity);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        if (root != null) {
            content.removeView(root);
            wrapper.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return wrapper;
    }

    /** Layout of the bar, used by the default createView. */
    protected abstract int bindLayout();

    /** Puts the builder's texts, icons and clicks on the bar's views. */
    protected abstract void bindView();

    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(mBuilder.mContext).inflate(bindLayout(), parent, false);
    }

    public View getTitleView() {
        return mTitleView;
    }

    /** Shows the text on the view with that id, or hides the view when there is no text. */
    protected void setText(int viewId, String text) {
        TextView tv = mTitleView.findViewById(viewId);
        if (tv == null)
            return;
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Shows the icon on the view with that id, or hides the view for icon 0. */
    protected void setIcon(int viewId, int iconRes) {
        ImageView iv = mTitleView.findViewById(viewId);
        if (iv == null)
            return;
        if (iconRes != 0)
            iv.setImageResource(iconRes);
        iv.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
    }

    public abstract static class Builder {
        public Context mContext;
        public ViewGroup mParent;
        public String mTitle;
        public String mLeftText;
        public String mRightText;
        public int mLeftIcon;
        public int mRightIcon;
        public OnTitleLisenter mListener;

        public Builder(Context context, ViewGroup parent) {
            mContext = context;
            mParent = parent;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setLeftText(String leftText) {
            mLeftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            mRightText = rightText;
            return this;
        }

        public Builder setLeftIcon(int leftIcon) {
            mLeftIcon = leftIcon;
            return this;
        }

        public Builder setRightIcon(int rightIcon) {
            mRightIcon = rightIcon;
            return this;
        }

        public Builder addListener(OnTitleLisenter listener) {
            mListener = listener;
            return this;
        }

        public abstract BaseTitleBar build();
    }
}
