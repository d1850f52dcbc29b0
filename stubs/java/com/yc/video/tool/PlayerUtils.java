// Stand-in for com.yc.video.tool.PlayerUtils: view helpers of the player.
package com.yc.video.tool;

import android.view.View;
import android.view.ViewGroup;

public class PlayerUtils {
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
