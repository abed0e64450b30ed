package com.selvovel.modules.u2market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvovel.d.cache.CacheValue;

/**
 * The screen that hosts the market list, resolved under the key "IMarketHost". The list slides
 * the host's bottom tab bar out of the way while the user scrolls down.
 */
public interface IMarketHost extends CacheValue {

    View getBottomBar();

    void openWebView(Activity activity, Intent intent);

    void openCameraRecognition(Activity activity, Intent intent);

    /**
     * Tells the host that the next resume comes back from a screen the list opened.
     */
    void setReturningFromChild(boolean returning);
}
