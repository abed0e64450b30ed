package com.selvovel;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The status views (loading, no data, no network, error) of a screen, as its base activity
 * creates them.
 */
public class ViewBinder extends StatusViewController {

    public ViewBinder(Activity activity) {
        super(activity);
    }

    public ViewBinder(FrameLayout root) {
        super(root);
    }
}
