/*
 * Runs the splash, banner, feed and carousel ad widgets against ApiServer, which records each
 * request's parameters by path. A widget asks /u2/meterial/get for its slot and reports an
 * impression to /u2/track/view. When tapped, it reports a click to /u2/track/click and passes the
 * ad id and landing URL to OnAdClickListener. Listener callbacks are appended to a shared events
 * list so each test can wait for them and compare them. ApiServer is reset before each test and
 * the feed's kept answer is cleared after it.
 */
package com.selvovel.ads.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvovel.ads.R;
import com.selvovel.ads.data.DataConfig;
import com.selvovel.ads.utils.ClickUtils;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The splash, banner and feed ad widgets ask the stand-in ad path for their slot, show the ad,
 * report its impression to the ad's view-tracking URL and, on a tap, its click (then hand the
 * landing page to the host).
 */
@RunWith(RobolectricTestRunner.class)
public class XinAdsWidgetsTest {

    private Activity activity;
    /**
     * Callback names in arrival order, shared by every listener of one test; JUnit creates a new
     * instance per test, so the list starts empty.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The ad id and landing URL of the last click, separated by a space.
     */
    private String clicked;

    @Before
    public void setUp() {
        ApiServer.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A new XinAdsFeed can be served without a new request, so the kept answer outlives a
        // single instance and must be cleared between tests.
        new XinAdsFeed(activity).clear();
    }

    private void init(String appId) {
        // Every test passes uid 77 through adsAppInfo; the splash test checks it in the impression
        // report.
        DataConfig.init(activity, appId, "", true, AppTestSupport.adsAppInfo("77"));
    }

    private void host(View widget) {
        // Attaches the widget at full size as the activity content so that it gets laid out.
        FrameLayout root = new FrameLayout(activity);
        root.addView(widget, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
    }

    private XinAdsBase.OnAdShownListener shownListener() {
        return new XinAdsBase.OnAdShownListener() {
            @Override
            public void onAdShown(int count) {
                events.add("shown " + count);
            }

            @Override
            public void onNoAd() {
                events.add("no ad");
            }
        };
    }

    private XinAdsSplash.OnTimerActionListener timerListener() {
        return new XinAdsSplash.OnTimerActionListener() {
            @Override
            public void onTimerFinished() {
                events.add("finished");
            }

            @Override
            public void onSkipPressed() {
                events.add("skip");
            }

            @Override
            public void onNetTimeOut() {
                events.add("time-out");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }
        };
    }

    private XinAdsBase.OnAdClickListener clickListener() {
        return new XinAdsBase.OnAdClickListener() {
            @Override
            public void onAdClicked(String adid, String landingurl) {
                clicked = adid + " " + landingurl;
            }
        };
    }

    private Map<String, String> tracked(final String path) throws Exception {
        // Fails with the path as the message if nothing reaches it in time; otherwise the
        // parameters of the first request are returned.
        assertTrue(path, AppTestSupport.waitFor(() -> !ApiServer.sent(path).isEmpty()));
        return ApiServer.sent(path).get(0);
    }

    private void tap(View view) {
        // the widgets drop a tap that comes within a second of the last one; the guard is one
        // for the process and Robolectric's clock starts anew in each test
        ReflectionHelpers.setField(ClickUtils.get(), "lastClickTime", 0L);
        view.performClick();
    }

    @Test
    public void splashShowsItsAdCountsDownAndReportsTheClick() throws Exception {
        init("u2");
        XinAdsSplash splash = new XinAdsSplash(activity);
        host(splash);
        splash.setOnTimerActionListener(timerListener());
        splash.setOnAdClickListener(clickListener());

        // The slot request is sent as JSON in the AdRequest parameter.
        String asked = tracked("/u2/meterial/get").get("AdRequest");
        assertTrue(asked, asked.contains("\"tagid\":\"U2App29935e\""));
        assertTrue(asked, asked.contains("\"isboot\":1"));
        Map<String, String> view = tracked("/u2/track/view");
        assertEquals("s2", view.get("aid"));
        assertEquals("U2App29935e", view.get("tagid"));
        // A single splash ad reports rank 1.
        assertEquals("1", view.get("rank"));
        assertEquals("77", view.get("uid"));
        assertTrue(AppTestSupport.waitFor(() -> events.contains("shown")));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_countdown).getVisibility());
        // The countdown text starts with the skip label.
        assertTrue(((TextView) splash.findViewById(R.id.tv_countdown)).getText().toString().startsWith("跳过"));

        tap(splash.findViewById(R.id.iv_ad));
        assertEquals("s2", tracked("/u2/track/click").get("aid"));
        assertTrue(clicked, clicked.startsWith("s2 http://127.0.0.1:"));
        assertTrue(clicked, clicked.endsWith("/h5/ad/s2.html"));
        // A shown splash must not also report a network time-out.
        assertTrue(events.toString(), !events.contains("time-out"));
    }

    @Test
    public void splashWithNoAdTimesOut() throws Exception {
        init("dbm");
        // Selects the "none" answer for the material path, which this test expects to produce no
        // ad.
        ApiServer.use("/u2/meterial/get", "none");
        XinAdsSplash splash = new XinAdsSplash(activity);
        host(splash);
        splash.setOnTimerActionListener(timerListener());
        assertTrue(AppTestSupport.waitFor(() -> events.contains("time-out")));
        // With no ad, the splash reports a time-out, hides itself and sends no impression.
        assertEquals(View.INVISIBLE, splash.getVisibility());
        assertTrue(ApiServer.sent("/u2/track/view").isEmpty());
    }

    @Test
    public void usedCarBannerShowsItsAdAndReportsTheClick() throws Exception {
        init("u2");
        XinAdsBanner banner = new XinAdsBanner(activity);
        banner.setOnAdShownListener(shownListener());
        banner.setOnAdClickListener(clickListener());
        host(banner);

        assertTrue(AppTestSupport.waitFor(() -> !events.isEmpty()));
        // Exactly one callback arrives, shown with a count of 1.
        assertEquals("[shown 1]", events.toString());
        String asked = ApiServer.sent("/u2/meterial/get").get(0).get("AdRequest");
        assertTrue(asked, asked.contains("\"tagid\":\"U2AppBanner01\""));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.tv_label).getVisibility());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.iv_banner).getVisibility());
        // The impression's ad id is later expected on the click as well.
        String aid = tracked("/u2/track/view").get("aid");

        tap(banner.findViewById(R.id.iv_banner));
        assertEquals(aid, tracked("/u2/track/click").get("aid"));
        assertTrue(clicked, clicked.startsWith(aid + " "));
    }

    @Test
    public void feedAdsShareOneRequestAndFillTheirPositions() throws Exception {
        init("dbm");
        XinAdsFeed third = new XinAdsFeed(activity);
        XinAdsFeed seventh = new XinAdsFeed(activity);
        // feeds sit in the news list's vertical rows (they set LinearLayout params on themselves)
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(third);
        root.addView(seventh);
        activity.setContentView(root);
        third.setOnAdShownListener(shownListener());
        third.setOnAdClickListener(clickListener());
        seventh.setOnAdShownListener(new XinAdsBase.OnAdShownListener() {
            @Override
            public void onAdShown(int count) {
                events.add("seventh shown");
            }

            @Override
            public void onNoAd() {
                events.add("seventh none");
            }
        });

        // Both positions are requested back to back before any answer arrives.
        third.showAdOnPosition(XinAdsFeed.Position.ITEM_THREE);
        seventh.showAdOnPosition(XinAdsFeed.Position.ITEM_SEVEN);
        assertTrue(AppTestSupport.waitFor(() -> events.size() >= 2));
        // The two feeds are served by a single material request.
        assertEquals(1, ApiServer.sent("/u2/meterial/get").size());
        assertTrue(events.toString(), events.contains("shown 1"));
        // the stand-in has an ad for the third item only
        assertTrue(events.toString(), events.contains("seventh none"));
        // The only impression belongs to f1, the third item's ad.
        assertEquals("f1", tracked("/u2/track/view").get("aid"));

        assertEquals(View.VISIBLE, third.findViewById(R.id.layout_big_picture).getVisibility());
        // The whole feed view takes the tap.
        tap(third);
        assertEquals("f1", tracked("/u2/track/click").get("aid"));
        assertTrue(clicked, clicked.startsWith("f1 "));

        // later feeds are served from the answer already had
        XinAdsFeed again = new XinAdsFeed(activity);
        again.setOnAdShownListener(shownListener());
        again.showAdOnPosition(XinAdsFeed.Position.ITEM_THREE);
        // The count is still one, so the third feed did not ask again.
        assertEquals(1, ApiServer.sent("/u2/meterial/get").size());
    }

    @Test
    public void carouselReportsEachShownAdAndTheTappedOne() throws Exception {
        init("u2");
        XinAdsCarousel carousel = new XinAdsCarousel(activity);
        host(carousel);
        carousel.setOnAdShownListener(shownListener());
        carousel.setOnAdClickListener(clickListener());
        carousel.showAdOnLocation(2);

        assertTrue(AppTestSupport.waitFor(() -> !events.isEmpty()));
        // A single shown callback reports all three ads.
        assertEquals("[shown 3]", events.toString());
        // Impressions may arrive after the shown callback and in any order, so the test waits for
        // all three and sorts the aid#rank pairs; rank follows position, c1 at 1 to c3 at 3.
        assertTrue(AppTestSupport.waitFor(() -> ApiServer.sent("/u2/track/view").size() == 3));
        List<String> viewed = new ArrayList<>();
        for (Map<String, String> view : ApiServer.sent("/u2/track/view")) {
            viewed.add(view.get("aid") + "#" + view.get("rank"));
        }
        java.util.Collections.sort(viewed);
        assertEquals("[c1#1, c2#2, c3#3]", viewed.toString());

        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) carousel.findViewById(R.id.viewpager);
        int page = pager.getCurrentItem();
        // every five seconds the next ad comes
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // Idling five seconds advances the pager by exactly one page.
        assertEquals(page + 1, pager.getCurrentItem());

        android.view.ViewGroup current = null;
        // ViewPager keeps neighbouring pages as children, so the visible page is the non-decor
        // child whose left edge equals the scroll position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            android.support.v4.view.ViewPager.LayoutParams lp = (android.support.v4.view.ViewPager.LayoutParams) child.getLayoutParams();
            if (!lp.isDecor && child.getLeft() - pager.getScrollX() == 0) {
                current = (android.view.ViewGroup) child;
            }
        }
        // Taps the first child of the visible page, where the ad is shown.
        tap(current.getChildAt(0));
        String aid = tracked("/u2/track/click").get("aid");
        // Any of the three ads may be current after the automatic advance, so only the form of the
        // id is checked.
        assertTrue(aid, aid.matches("c[123]"));
        assertTrue(clicked, clicked.startsWith(aid + " ") && clicked.endsWith("/h5/ad/" + aid + ".html"));
    }
}
