// Stand-in for com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx: Material's BottomNavigationView plus the switches the app calls.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Without animation the selected label keeps the unselected label's size. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        // Only turning animation off does anything here: enableAnimation(true) leaves the shrunk
        // large labels as they are, while the library restores the saved label sizes and item
        // shift.
        if (!enable) {
            BottomNavigationMenuView menuView = getMenuView();
            for (int i = 0; menuView != null && i < menuView.getChildCount(); i++) {
                View item = menuView.getChildAt(i);
                TextView large = item.findViewById(com.google.android.material.R.id.largeLabel);
                TextView small = item.findViewById(com.google.android.material.R.id.smallLabel);
                if (large != null && small != null) {
                    large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
                }
            }
        }
        return this;
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        BottomNavigationMenuView menuView = getMenuView();
        return menuView == null ? null : (BottomNavigationItemView) menuView.getChildAt(position);
    }

    private BottomNavigationMenuView getMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationMenuView) {
                return (BottomNavigationMenuView) getChildAt(i);
            }
        }
        return null;
    }
}
