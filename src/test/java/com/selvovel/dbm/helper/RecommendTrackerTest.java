package com.selvovel.dbm.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.selvovel.AppConfig;
import com.selvovel.event.EventTracker;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Where the content part's recommendation clicks and links lead. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTrackerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppConfig.init(app);
        // The click statistics read the network type name, which a device always reports and
        // Robolectric's default network lacks; the tracker is built anew on this test's context.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        ReflectionHelpers.setStaticField(EventTracker.class, "instance", null);
    }

    @Test
    public void publishGoesToThePageForItsResultWithTheExtras() {
        final Intent[] started = new Intent[1];
        final int[] code = new int[1];
        Bundle extras = new Bundle();
        extras.putString("show", "SUV");
        extras.putInt("publish_original", 3);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        RecommendTracker.openPublish(activity, (intent, requestCode) -> {
            started[0] = intent;
            code[0] = requestCode;
        }, extras, "tag");
        assertEquals(RecommendTracker.PUBLISH, started[0].getComponent().getClassName());
        assertEquals("SUV", started[0].getStringExtra("show"));
        assertEquals(3, started[0].getIntExtra("publish_original", 0));
        assertEquals(RecommendTracker.REQUEST_PUBLISH, code[0]);
    }

    @Test
    public void aCardOpensItsSearchResults() {
        SearchRecommendEntity card = new SearchRecommendEntity();
        card.setType("2");
        card.setSeries_id("66");
        RecommendTracker.track(app, card, "card", "s");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RecommendTracker.SEARCH_RESULT, next.getComponent().getClassName());
        assertEquals("66", ((SearchRecommendEntity) next.getSerializableExtra("search_params")).getSeries_id());
    }

    @Test
    public void aUserCardOpensThatUsersHome() {
        SearchRecommendEntity card = new SearchRecommendEntity();
        card.setType("5");
        card.setUser_id("77");
        RecommendTracker.track(app, card, "card", "s");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RecommendTracker.USER_HOME, next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("show_user_id"));
    }

    @Test
    public void aWebAddressOpensTheWebPageAndAnEmptyOneNothing() {
        RecommendTracker.openWebView(app, "规则", "https://m.carsite.example/rule");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RecommendTracker.WEB_PAGE, next.getComponent().getClassName());
        assertEquals("https://m.carsite.example/rule", next.getStringExtra("url"));
        assertEquals("规则", next.getStringExtra("title"));

        RecommendTracker.openUrl(null, "", "");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
