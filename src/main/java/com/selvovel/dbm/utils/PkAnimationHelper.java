package com.selvovel.dbm.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * The "fly to the PK button" animation of the model pages: a small dot moves from one view to
 * another over the whole window (on a layer added to the window's content).
 */
public class PkAnimationHelper {

    private static final long DURATION = 500;

    /** A transparent layer over the activity's content, to draw the moving dot on. */
    public ViewGroup createAnimationLayer(Context context) {
        FrameLayout layer = new FrameLayout(context);
        layer.setClickable(false);
        if (context instanceof Activity) {
            ViewGroup content = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return layer;
    }

    /** Moves a dot from the centre of from to the centre of to; the listener hears start and end. */
    public void startAnimation(Context context, final ViewGroup layer, View from, View to, final Animation.AnimationListener listener) {
        int size = (int) (12 * context.getResources().getDisplayMetrics().density);
        final View dot = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(0xFFF85D00);
        dot.setBackgroundDrawable(shape);
        int[] start = center(from);
        int[] end = center(to);
        int[] origin = new int[2];
        layer.getLocationInWindow(origin);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.leftMargin = start[0] - origin[0] - size / 2;
        lp.topMargin = start[1] - origin[1] - size / 2;
        layer.addView(dot, lp);
        TranslateAnimation move = new TranslateAnimation(0, end[0] - start[0], 0, end[1] - start[1]);
        move.setDuration(DURATION);
        move.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dot.setVisibility(View.GONE);
                layer.post(new Runnable() {
                    @Override
                    public void run() {
                        layer.removeView(dot);
                    }
                });
                if (listener != null) listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) listener.onAnimationRepeat(animation);
            }
        });
        dot.startAnimation(move);
    }

    private static int[] center(View v) {
        int[] loc = new int[2];
        if (v != null) {
            v.getLocationInWindow(loc);
            loc[0] += v.getWidth() / 2;
            loc[1] += v.getHeight() / 2;
        }
        return loc;
    }
}
