package com.selvovel;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The status views (loading, no data, no network, error) of a screen, as its base activity
 * creates them.
 */
public class ViewDelegate extends StatusViewController {

    public ViewDelegate(Activity activity) {
        super(activity);
    }

    public ViewDelegate(FrameLayout root) {
        super(root);
    }
}
