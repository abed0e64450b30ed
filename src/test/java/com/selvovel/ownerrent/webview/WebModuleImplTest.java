/*
 * Robolectric tests that open WebViewActivity on one page address and then drive its WebView from
 * outside. They call the "android" JavaScript interface directly, or hand addresses to the
 * installed WebViewClient's shouldOverrideUrlLoading as if the page had followed a link. Results
 * are read back from shadows: the last loaded URL, the next started intent, the latest popup
 * window, or the activity's finishing flag. setUp registers the application and signs in before
 * the activity is built, and signOut clears the user so no test inherits another's session.
 */
package com.selvovel.ownerrent.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.activity.WebViewActivity;
import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The web pages' bridge (WebViewActivity with WebModuleImpl): the page's "android" object sets
 * the title; the page's links go through the web module, which adds the app's parameters to web
 * addresses and hands app links (xczz://) to UrlRouter: a share button for the page, closing it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebModuleImplTest {

    /**
     * Built fresh for each test in setUp; webView is its R.id.Webview view, whose shadow holds the
     * client and the JavaScript interfaces the tests use.
     */
    private WebViewActivity page;
    private WebView webView;

    @Before
    public void setUp() {
        AppTestSupport.wifi();
        // the router follows the app's screens from the application AppManager registered with
        ReflectionHelpers.setStaticField(AppManager.class, "instance", null);
        AppManager.getInstance().register(RuntimeEnvironment.getApplication());
        // The session starts before the activity is built; the rewritten web links below are
        // expected to carry uid 300 and os android.
        OwnerrentTestEnv.signIn("htk_13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://m.rentapp.example/h5/activity/zero.html");
        // setup() runs create, start and resume, so the WebView already has its client and
        // JavaScript interface attached when a test reads them.
        page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webView = (WebView) page.findViewById(R.id.Webview);
    }

    @After
    public void signOut() {
        // Clears the signed-in user after every test, pass or fail.
        UserManager.getInstance().updateUser(null);
    }

    /**
     * Uri.encode escapes the JSON's quotes, braces and colons so the whole object survives as the
     * one params value; for example {"a":1} becomes %7B%22a%22%3A1%7D.
     */
    private static String link(String json) {
        return "xczz://app?params=" + Uri.encode(json);
    }

    @Test
    public void thePageSetsTheTitleThroughTheBridge() throws Exception {
        // Looked up by the name the page would use from JavaScript; the shadow returns the object
        // registered under "android".
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        assertNotNull(bridge);
        // The title goes in URL-encoded, as a page would send it, while the assertion compares
        // against the raw text, so the bridge has to decode it.
        ReflectionHelpers.callInstanceMethod(bridge, "setTitle",
                ReflectionHelpers.ClassParameter.from(String.class, Uri.encode("0首付开新车")));
        AppTestSupport.waitFor(() -> true);
        assertEquals("0首付开新车", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aWebLinkGetsTheAppsParameters() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A true return means the client took over the load; the address it actually loaded is
        // then read back with getLastLoadedUrl.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://m.rentapp.example/h5/next.html?id=2"));
        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("/h5/next.html", loaded.getPath());
        assertEquals("2", loaded.getQueryParameter("id"));
        // The original path and id=2 survive, with uid and os added to the same query.
        assertEquals("300", loaded.getQueryParameter("uid"));
        assertEquals("android", loaded.getQueryParameter("os"));
    }

    @Test
    public void aLinkWithAnAnchorGetsTheParametersBeforeIt() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The parameters have to go into the query before the '#': appended at the end they would
        // give ...#rules&uid=300, which getQueryParameter cannot see and which spoils the
        // fragment.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://m.rentapp.example/h5/next.html#rules"));
        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("300", loaded.getQueryParameter("uid"));
        assertEquals("rules", loaded.getFragment());
    }

    @Test
    public void anAppLinkGivesThePageAShareButton() throws Exception {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Scheme type 2 carries share_info, which should end with the share button shown for this
        // page.
        client.shouldOverrideUrlLoading(webView, link("{\"h5_scheme_type\":2,\"action_type\":\"2\","
                + "\"share_info\":{\"title\":\"0首付开新车\",\"url\":\"https://m.rentapp.example/h5/activity/zero.html\"}}"));
        View share = page.findViewById(R.id.img_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The share button opens a PopupWindow; the application's shadow reports the most recent
        // one shown.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(board);
        assertTrue(board.isShowing());
    }

    @Test
    public void aPhoneLinkOpensTheDialer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The tel: address is taken over by the client, which is expected to start a dial intent
        // with the same data rather than load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:01012345678"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:01012345678", next.getDataString());
    }

    @Test
    public void anAppLinkClosesThePage() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Scheme type 3 with no share_info should finish the activity.
        client.shouldOverrideUrlLoading(webView, link("{\"h5_scheme_type\":3,\"action_type\":\"2\"}"));
        assertTrue(page.isFinishing());
    }
}
