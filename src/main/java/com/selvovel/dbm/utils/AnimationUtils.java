/*
 * Builds translate and scale animations with all their settings in one call: each factory
 * constructs the animation and passes it to setup, which applies duration, start offset,
 * fill-after and repeat count, plus an optional interpolator, repeat mode and listener.
 */
package com.selvovel.dbm.utils;

import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/** 位移和缩放动画 */
public class AnimationUtils {

    /** Told when an animation ends. */
    public static abstract class AnimationEndListener implements Animation.AnimationListener {
        /**
         * Empty, like onAnimationRepeat below, so a subclass only has to write onAnimationEnd.
         */
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * The type parameter lets each factory return its concrete animation type without a cast.
     */
    private static <T extends Animation> T setup(T a, long duration, long startOffset, Interpolator interpolator,
                                                 boolean fillAfter, int repeatCount, int repeatMode, Animation.AnimationListener listener) {
        a.setDuration(duration);
        a.setStartOffset(startOffset);
        // A null interpolator leaves the animation's default in place.
        if (interpolator != null) {
            a.setInterpolator(interpolator);
        }
        a.setFillAfter(fillAfter);
        a.setRepeatCount(repeatCount);
        // Repeat mode constants are RESTART (1) and REVERSE (2), so 0 keeps the default; the
        // repeat count above is always set, e.g. 0 plays once and Animation.INFINITE repeats
        // forever.
        if (repeatMode != 0) {
            a.setRepeatMode(repeatMode);
        }
        // A null listener leaves the animation with none, as it is newly built.
        if (listener != null) {
            a.setAnimationListener(listener);
        }
        return a;
    }

    /**
     * Each type is Animation.ABSOLUTE, RELATIVE_TO_SELF or RELATIVE_TO_PARENT; e.g.
     * RELATIVE_TO_SELF with fromY 1 and toY 0 slides a view up from one own height below.
     */
    public static TranslateAnimation createTranslateAnimation(int fromXType, float fromX, int toXType, float toX,
                                                              int fromYType, float fromY, int toYType, float toY,
                                                              long duration, long startOffset, Interpolator interpolator,
                                                              boolean fillAfter, int repeatCount, int repeatMode,
                                                              Animation.AnimationListener listener) {
        return setup(new TranslateAnimation(fromXType, fromX, toXType, toX, fromYType, fromY, toYType, toY),
                duration, startOffset, interpolator, fillAfter, repeatCount, repeatMode, listener);
    }

    /**
     * Pivot types work as the translate types; e.g. scaling 0 to 1 with RELATIVE_TO_SELF pivots of
     * 0.5 grows the view out from its center.
     */
    public static ScaleAnimation createScaleAnimation(float fromX, float toX, float fromY, float toY,
                                                      int pivotXType, float pivotX, int pivotYType, float pivotY,
                                                      long duration, long startOffset, Interpolator interpolator,
                                                      boolean fillAfter, int repeatCount, int repeatMode,
                                                      Animation.AnimationListener listener) {
        return setup(new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotX, pivotYType, pivotY),
                duration, startOffset, interpolator, fillAfter, repeatCount, repeatMode, listener);
    }
}
