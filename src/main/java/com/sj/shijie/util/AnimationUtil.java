/*
 * Plays a one-shot shake on a view with a single ObjectAnimator that drives scale X, scale Y and
 * rotation together from keyframes over the given duration. Nothing is kept between calls, and a
 * null view is ignored.
 */
package com.sj.shijie.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AnimationUtil {
    /***
     * 抖动动画 属性动画
     * @param target 对象
     * @param sx  第一段缩放值
     * @param sy  第二段缩放值
     * @param rn  最大旋转角度
     * @param dr  变换时长
     */
    public static void startShakeByPropertyAnim(View target, float sx,float sy,final float rn, long dr) {
        if (target == null)
            return ;

        // Both axes use the same keyframes, so the view scales evenly: 1 at the start, sx at a
        // quarter, sy held from half to three quarters, then back to 1.
        PropertyValuesHolder zoomX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0, 1), Keyframe.ofFloat(.25f, sx), Keyframe.ofFloat(.5f, sy), Keyframe.ofFloat(.75f, sy), Keyframe.ofFloat(1, 1));
        PropertyValuesHolder zoomY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0, 1), Keyframe.ofFloat(.25f, sx), Keyframe.ofFloat(.5f, sy), Keyframe.ofFloat(.75f, sy), Keyframe.ofFloat(1, 1));

        // Rotation swings between -rn and rn every tenth of the run and starts and ends at 0; with
        // dr 1000 each swing takes 100 ms.
        Keyframe kf0 = Keyframe.ofFloat(0, 0);
        Keyframe kf1 = Keyframe.ofFloat(.1f, -rn);
        Keyframe kf2 = Keyframe.ofFloat(.2f, rn);
        Keyframe kf3 = Keyframe.ofFloat(.3f, -rn);
        Keyframe kf4 = Keyframe.ofFloat(.4f, rn);
        Keyframe kf5 = Keyframe.ofFloat(.5f, -rn);
        Keyframe kf6 = Keyframe.ofFloat(.6f, rn);
        Keyframe kf7 = Keyframe.ofFloat(.7f, -rn);
        Keyframe kf8 = Keyframe.ofFloat(.8f, rn);
        Keyframe kf9 = Keyframe.ofFloat(.9f, -rn);
        Keyframe kf10 = Keyframe.ofFloat(1, 0);
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7, kf8, kf9, kf10);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, zoomX, zoomY, pvhRotation);

        animator.setDuration(dr);
        animator.start();
    }
}
