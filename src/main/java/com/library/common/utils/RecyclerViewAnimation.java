/*
 * Runs an entrance animation over a RecyclerView's items. Each method loads a layout animation
 * resource, installs it on the list, rebinds every item through the adapter, then schedules the
 * animation for the next layout pass; the two methods differ only in the resource they load.
 */
package com.library.common.utils;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.library.common.R;

public class RecyclerViewAnimation {

    /**
     * 下往上
     * @param recyclerView
     */
    public static void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);

        recyclerView.setLayoutAnimation(controller);
        // Requires an adapter to be set already. The rebind makes the children lay out again, so
        // the scheduled animation has views to run on.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }


    /**
     * 左往右
     * @param recyclerView
     */
    public static void runLayoutAnimationRight(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide_right);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
