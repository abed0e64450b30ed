/*
 * Builds fade (alpha) animations. The full factory creates an AlphaAnimation and applies every
 * timing, fill, repeat and listener setting. The two shorter helpers pass fixed defaults down to
 * it.
 */
package com.selvovel.dbm.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class AnimationUtils2 {

    /** 创建透明度动画 */
    public static Animation createAlphaAnimation(float alphaFrom, float alphaTo, long duration, long startOffset, Interpolator interpolator, boolean fillBefore, int repeatCount, int repeatMode, Animation.AnimationListener listener) {
        Animation animation = null;
        //透明动画
        animation = new AlphaAnimation(alphaFrom, alphaTo);
        animation.setDuration(duration);//动画时长
        // Only one of the two fill flags is set. With fillBefore true, the start alpha applies
        // during the start offset. Otherwise the end alpha is kept after the animation finishes.
        if (fillBefore) {
            animation.setFillBefore(true);
        } else {
            //动画执行完后是否停留在执行完的状态
            animation.setFillAfter(true);
        }
        animation.setAnimationListener(listener);

        // Interpolator是一个接口，可以控制动画的变化速率，表现为在动画执行过程中动作快慢的改变。
        animation.setInterpolator(interpolator);
        //重复次数
        animation.setRepeatCount(repeatCount);
        //重复模式
        animation.setRepeatMode(repeatMode);

        animation.setStartOffset(startOffset);
        return animation;
    }

    /** 带延迟的线性透明度动画 */
    public static Animation createAlphaAnimationWithOffset(float alphaFrom, float alphaTo, long duration, long startOffset) {
        // Linear speed, end state kept, no repeat and no listener. Animation.REVERSE has no effect
        // while repeatCount is 0.
        return createAlphaAnimation(alphaFrom, alphaTo, duration, startOffset, new LinearInterpolator(), false, 0, Animation.REVERSE, null);
    }

    /** 简单透明度动画 */
    public static Animation createFadeAnimation(float fromAlpha, float toAlpha, long duration) {
        // Starts at once: createFadeAnimation(0f, 1f, 300) fades in over 300 ms and then stays
        // fully opaque.
        return createAlphaAnimationWithOffset(fromAlpha, toAlpha, duration, 0);
    }
}
