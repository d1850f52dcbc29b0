// Stand-in for com.androidkun.xtablayout.XTabLayout: Material's TabLayout does the work (a tab per ViewPager page, tab clicks switch pages).
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
