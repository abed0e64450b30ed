/*
 * Plays one-shot view animations: a tip that slides down, fades and hides itself, and a plain
 * fade-in; both make the view visible first and ignore a null view.
 */
package com.selvovel.dbm.helper;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/** Small view animations of the feed and the picture editor. */
public class AnimationUtil {

    /** Drops the tip ("N条新推荐") in from the top, keeps it 1.5 s, then hides it again. */
    public static void playTipAnimation(final View tip) {
        if (tip == null) return;
        tip.clearAnimation();
        tip.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        // Y runs from -1 to 0 of the tip's own height, so it starts one full height above its
        // place.
        TranslateAnimation down = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
        down.setDuration(300);
        AlphaAnimation out = new AlphaAnimation(1f, 0f);
        // The slide ends at 300 ms and the fade runs from 1800 to 2100 ms, so the tip rests fully
        // shown for 1.5 s and is gone at 2.1 s.
        out.setStartOffset(1800);
        out.setDuration(300);
        set.addAnimation(down);
        set.addAnimation(out);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without this the tip would reappear fully shown after the fade, since the set
                // does not keep its end state.
                tip.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        tip.startAnimation(set);
    }

    /** Shows the view with a short fade-in. */
    public static void showWithAnimation(View view) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        AlphaAnimation in = new AlphaAnimation(0f, 1f);
        in.setDuration(300);
        view.startAnimation(in);
    }
}
