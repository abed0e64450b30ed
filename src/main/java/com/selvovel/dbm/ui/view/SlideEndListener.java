package com.selvovel.dbm.ui.view;

import android.animation.Animator;

/**
 * Starts the fill animation when the slide animation ends.
 */
class SlideEndListener extends ZanView.EmptyAnimatorListener {
    final ZanView zanView;

    SlideEndListener(ZanView zanView) {
        zanView.super();
        this.zanView = zanView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The fill waits for the slide, so bars start from the moved icon positions.
        this.zanView.animateFill();
    }
}
