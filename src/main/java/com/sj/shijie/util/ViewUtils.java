/*
 * Adds a shadowed number badge to the target view, offset by pointX and pointY in dp, and returns
 * the Badge so callers can update it later.
 */
package com.sj.shijie.util;

import android.app.Activity;
import android.view.View;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ViewUtils {
    /**
     * 控件右上角添加数字角标
     */
    public static Badge addBadgeAt(Activity context,View view, final int number, float pointX, float pointY) {
        return new QBadgeView(context)
                .setBadgeNumber(number)
                .setShowShadow(true)
                .setGravityOffset(pointX, pointY, true)
                .bindTarget(view);
    }
}
