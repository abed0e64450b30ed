package com.selvovel.ownerrent.guide;

import android.app.Activity;

/**
 * The app shell's first-run guide screen. UrlRouter treats a link opened while this screen is the
 * task root as a cold start and sends it through the splash.
 */
public class GuideActivity extends Activity {
}
