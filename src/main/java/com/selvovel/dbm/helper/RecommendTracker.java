package com.selvovel.dbm.helper;

import android.app.Activity;
import android.net.Uri;

import com.selvovel.ownerrent.UrlRouter;

/**
 * Opens the content part's screens from recommendations, links and buttons, and reports the
 * clicks to the statistics.
 */
public class RecommendTracker {

    /**
     * Routes a deep link (http(s) page, xczz app scheme, tel, or any other VIEW link) the way the
     * app's UrlRouter does, keeping the "from" the activity was started with.
     */
    public static void handleUri(Uri uri, Activity activity) {
        UrlRouter.routeUri(activity, uri, activity.getIntent().getStringExtra("from"));
    }
}
