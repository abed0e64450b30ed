package com.selvovel.dbm.ui.view;

/**
 * Starts the ZanView slide animation and keeps clicks disabled.
 */
class ResetTask implements Runnable {
    final ZanView zanView;

    ResetTask(ZanView zanView) {
        this.zanView = zanView;
    }

    @Override
    public void run() {
        // Clicks stay disabled while the slide and fill run.
        this.zanView.animateSlide();
        this.zanView.clickEnabled = false;
    }
}
