/*
 * Binds the header click of a WebViewActivity to open ShareLauncher with the given entity, until
 * the next http(s) navigation clears the action.
 */
package com.selvovel.ownerrent.webview;

import com.selvovel.activity.WebViewActivity;
import com.selvovel.ownerrent.share.ShareEntity;
import com.selvovel.ownerrent.share.ShareLauncher;

public class WebModuleShare {

    public static void bindShare(final WebViewActivity activity, final ShareEntity shareEntity) {
        ((WebModuleImpl) activity.getWebModule()).setClickAction(new Runnable() {
            @Override
            public void run() {
                ShareLauncher.show(activity, shareEntity);
            }
        });
    }
}
