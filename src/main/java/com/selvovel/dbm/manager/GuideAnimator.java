package com.selvovel.dbm.manager;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/** The hints of the publishing and recording screens: the moving guide hand, the way to move, the focus frame. */
public class GuideAnimator {

    /** The pending hide of the focus frame, if any. */
    private static Runnable sHideFocus;

    /** Shows the guide and its text, moves the guide down and back three times, then hides both. */
    public static void start(final View guide, final TextView text) {
        guide.setVisibility(View.VISIBLE);
        text.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.5f);
        move.setDuration(800);
        move.setRepeatCount(5);
        move.setRepeatMode(Animation.REVERSE);
        set.addAnimation(move);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setStartOffset(4800);
        fade.setDuration(300);
        set.addAnimation(fade);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                guide.setVisibility(View.INVISIBLE);
                text.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        guide.startAnimation(set);
    }

    /** Moves the hint back and forth by dx/dy of its own size, over and over, to show the way to move. */
    public static void startHintAnimation(View hint, float dx, float dy) {
        TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, dx,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, dy);
        move.setDuration(600);
        move.setRepeatCount(Animation.INFINITE);
        move.setRepeatMode(Animation.REVERSE);
        hint.clearAnimation();
        hint.startAnimation(move);
    }

    /** Shows the focus frame where the user tapped, shrinking it a little, then hides it. */
    public static void showFocusAnimation(final View focus) {
        if (sHideFocus != null) {
            focus.removeCallbacks(sHideFocus);
            sHideFocus = null;
        }
        focus.setVisibility(View.VISIBLE);
        android.view.animation.ScaleAnimation scale = new android.view.animation.ScaleAnimation(1.3f, 1f, 1.3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                sHideFocus = new Runnable() {
                    @Override
                    public void run() {
                        sHideFocus = null;
                        focus.setVisibility(View.INVISIBLE);
                    }
                };
                focus.postDelayed(sHideFocus, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        focus.startAnimation(scale);
    }
}
