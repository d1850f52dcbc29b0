/*
 * Fills the item_scroll_bar layout with the builder's title, side texts and side icons, then hooks
 * the four side views to the builder's listener. The base class supplies mBuilder and the setText
 * and setIcon helpers.
 */
package com.alleno.titleview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alleno.titleview.base.BaseTitleBar;

public class ScrollTitleBar extends BaseTitleBar {


    public ScrollTitleBar(Builder Builder) {
        super(Builder);
    }

    @Override
    protected int bindLayout() {
        return R.layout.item_scroll_bar;
    }

    @Override
    protected void bindView() {
        setText(R.id.tv_title,mBuilder.mTitle);
        setText(R.id.tv_left,mBuilder.mLeftText);
        setText(R.id.tv_right,mBuilder.mRightText);
        setIcon(R.id.iv_left,mBuilder.mLeftIcon);
        setIcon(R.id.iv_right,mBuilder.mRightIcon);
        setClickListener(R.id.iv_left);
        setClickListener(R.id.iv_right);
        setClickListener(R.id.tv_right);
        setClickListener(R.id.tv_left);
    }

    /**
     * Looks the view up in mBuilder.mParent, so the layout must already be there; an id it can't
     * find gives null and this call throws.
     */
    private void setClickListener(final int resId) {
        mBuilder.mParent.findViewById(resId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all four views, telling them apart by the clicked view's id.
                int id = v.getId();
                if (id == R.id.tv_left) {
                    if (mBuilder.mListener != null) {
                        mBuilder.mListener.onLeftText();
                    }
                } else if (id == R.id.tv_right) {
                    if (mBuilder.mListener != null) {
                        mBuilder.mListener.onRightText();
                    }
                } else if (id == R.id.iv_left) {
                    if (mBuilder.mListener != null) {
                        mBuilder.mListener.onLeftIcon();
                    }else {
                        // With no listener set, the left icon works as a back button by finishing
                        // the activity, so mContext must be an Activity or this cast throws.
                        Activity activity= (Activity) mBuilder.mContext;
                        activity.finish();
                    }
                } else if (id == R.id.iv_right) {
                    if (mBuilder.mListener != null) {
                        mBuilder.mListener.onRightIcon();
                    }
                }
            }
        });
    }

    public static class Builder extends BaseTitleBar.Builder{


        public Builder(Context context, ViewGroup Parent) {
            super(context, Parent);
        }

        /**
         * Hands this builder's settings to a new ScrollTitleBar.
         */
        @Override
        public BaseTitleBar build() {
            return new ScrollTitleBar(this);
        }



    }
}
