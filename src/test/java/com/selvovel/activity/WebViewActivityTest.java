/*
 * Launches WebViewActivity with url and title extras and then reads the rewritten address back
 * from the activity's own intent. The test checks the appended query parameters, the title text,
 * the WebView's last loaded URL and the "android" JavaScript interface. The second test calls the
 * bridge's setTitle directly and checks that a title containing a percent sign reaches the title
 * view unchanged.
 */
package com.selvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-app browser: the web module adds the app's common query parameters to the page address,
 * the title comes from the intent, and pages can call the "android" bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void setUp() {
        // Both tests start with a signed-in session.
        OwnerrentTestEnv.signIn("htk_13800138000");
    }

    @Test
    public void thePageGetsTheAppsParameters() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://m.rentapp.example/h5/order?id=7")
                .putExtra("title", "订单详情");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        // The activity writes the extended address back into its intent, so the test reads it from
        // there.
        Uri loaded = Uri.parse(activity.getIntent().getStringExtra("url"));
        // The page's own id parameter is kept next to the added ones.
        assertEquals("7", loaded.getQueryParameter("id"));
        assertEquals("mobile", loaded.getQueryParameter("view"));
        assertEquals("android", loaded.getQueryParameter("os"));
        assertEquals("300", loaded.getQueryParameter("uid"));
        assertNotNull(loaded.getQueryParameter("appver"));

        assertEquals("订单详情", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = (WebView) activity.findViewById(R.id.Webview);
        // startsWith is used because the added parameters follow the original query.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://m.rentapp.example/h5/order?id=7"));
        assertNotNull(shadowOf(webView).getJavascriptInterface("android"));
    }

    @Test
    public void aPageTitleWithAPercentSignIsShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://m.rentapp.example/h5/sale");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.Webview);

        ((WebViewActivity.JsInterface) shadowOf(webView).getJavascriptInterface("android")).setTitle("满100%减");
        // The text must match exactly, percent sign included.
        assertEquals("满100%减", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
