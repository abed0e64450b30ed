/*
 * Watches device orientation and, when the display is rotated 90 or 270 degrees, updates the
 * activity's live pusher with a matching home orientation, using livePusher, livePushConfig and
 * homeOrientation held on the activity.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Context;
import android.view.OrientationEventListener;

import com.selvovel.dbm.utils.LogUtils;

class TCLivePublisherActivity$6 extends OrientationEventListener {
    final TCLivePublisherActivity activity;

    TCLivePublisherActivity$6(TCLivePublisherActivity activity, Context context, int rate) {
        super(context, rate);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The sensor angle passed in is ignored and only the display rotation decides, so
        // rotations 0 and 2 fall to default and change nothing.
        switch (this.activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case 1:
                // The homeOrientation check skips reapplying the config when it is already set,
                // since this callback fires on small angle changes; staying at rotation 1 applies
                // 0 once and then returns early.
                if (this.activity.livePusher != null && this.activity.livePushConfig != null && this.activity.homeOrientation != 0) {
                    this.activity.livePusher.setRenderRotation(0);
                    this.activity.livePushConfig.setHomeOrientation(0);
                    this.activity.livePusher.setConfig(this.activity.livePushConfig);
                    this.activity.homeOrientation = 0;
                    LogUtils.debug("live", "ROTATION_90");
                    return;
                }
                return;
            case 3:
                if (this.activity.livePusher != null && this.activity.livePushConfig != null && this.activity.homeOrientation != 2) {
                    this.activity.livePusher.setRenderRotation(0);
                    this.activity.livePushConfig.setHomeOrientation(2);
                    this.activity.livePusher.setConfig(this.activity.livePushConfig);
                    this.activity.homeOrientation = 2;
                    LogUtils.debug("live", "ROTATION_270");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
