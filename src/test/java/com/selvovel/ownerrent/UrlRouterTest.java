/*
 * Each test calls UrlRouter.routeUri on a bare activity and reads back the intents that activity
 * started. The helper routed accepts two outcomes: the target started directly, or the splash
 * started with the target class in its "nextactivity" extra. The update test first resets the
 * local server and sets /api/package to its "update" reply. It then waits for the dialog, taps its
 * update button and compares the downloaded file, byte for byte, with the package file under
 * stubs/apiserver/data/img.
 */
package com.selvovel.ownerrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selvovel.activity.WebViewActivity;
import com.selvovel.ownerrent.main.MainActivity;
import com.selvovel.ownerrent.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A deep link or a push goes to the screen it names; with no screen open it starts the splash,
 * which carries the target on ("nextactivity"). The update link asks for an update, whose package
 * downloads and goes to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

    /**
     * A plain, empty activity, built anew before each test. routeUri uses it as its context, and
     * its shadow records every intent it starts.
     */
    private Activity from;

    @Before
    public void setUp() {
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The started intent aims at target, either directly or through the splash. */
    private Intent routed(Class<?> target) {
        // getNextStartedActivity removes the intent it returns, so each call to routed reads the
        // next start. Null here means routeUri started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        String cls = intent.getComponent().getClassName();
        // When the splash is started in the target's place, the target is checked through the
        // class object in the extra instead of the component name.
        if (SplashActivity.class.getName().equals(cls)) {
            assertEquals(target, intent.getSerializableExtra("nextactivity"));
        } else {
            assertEquals(target.getName(), cls);
        }
        return intent;
    }

    @Test
    public void aWebLinkOpensTheWebPage() {
        // The boolean that routeUri returns is asserted only for this web link.
        assertTrue(UrlRouter.routeUri(from, Uri.parse("https://m.rentapp.example/activity/1"), "push"));
        Intent intent = routed(WebViewActivity.class);
        assertEquals("https://m.rentapp.example/activity/1", intent.getStringExtra("url"));
        assertEquals("push", intent.getStringExtra("from"));
    }

    @Test
    public void anAppLinkOpensTheTabItNames() {
        // The params query value is URL-encoded JSON. With tab 3 the main screen must get "type"
        // 3; the default 0 in getIntExtra makes a missing extra fail.
        UrlRouter.routeUri(from, Uri.parse("xczz://open?params=" + Uri.encode("{\"h5_scheme_type\":201,\"tab\":3}")), "push");
        Intent intent = routed(MainActivity.class);
        assertEquals(3, intent.getIntExtra("type", 0));
    }

    @Test
    public void theForcedUpdateLinkAsksForAnUpdate() throws Exception {
        OwnerrentTestEnv.fresh();
        apiserver.ApiServer.use("/api/package", "update");
        UrlRouter.routeUri(from, Uri.parse("xczz://open?params=" + Uri.encode("{\"h5_scheme_type\":-1}")), "web");
        // The dialog shows only after the server's answer arrives. waitUntil fails the test after
        // 10 s.
        OwnerrentTestEnv.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, apiserver.ApiServer.sent("/api/package").size());
        android.view.View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppTestSupport.texts(dialog).contains("立即更新"));

        // the package the server names downloads, its md5 holds, and it goes to the installer
        ShellViews.tappable(ShellViews.text(dialog, 0, "立即更新")).performClick();
        Intent[] install = new Intent[1];
        // The one-slot array keeps the intent the lambda took, since getNextStartedActivity
        // removes it. The install intent starts only after the download has finished.
        OwnerrentTestEnv.waitUntil(() -> (install[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The app saves the package as AppUpdate/<package name>.apk under external storage.
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "AppUpdate/" + from.getPackageName() + ".apk");
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(apk.toPath()),
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/apiserver/data/img/update-999.apk"))));
    }
}
