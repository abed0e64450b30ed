/*
 * Sets result code 3 on the held LiveEndActivity and then finishes it, so whoever started it
 * receives that code.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final LiveEndActivity activity;

    CloseClickListener(LiveEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(3);
        activity.finish();
    }
}
