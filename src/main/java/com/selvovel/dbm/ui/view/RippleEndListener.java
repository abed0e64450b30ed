package com.selvovel.dbm.ui.view;

import android.animation.Animator;

/**
 * Clears the ripple when the ripple animation ends.
 */
class RippleEndListener extends ZanView.EmptyAnimatorListener {
    final ZanView zanView;

    RippleEndListener(ZanView zanView) {
        // Required because the base listener is an inner class of ZanView.
        zanView.super();
        this.zanView = zanView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // No redraw is requested here; the circle disappears at the next draw.
        this.zanView.rippleSide = 0;
    }
}
