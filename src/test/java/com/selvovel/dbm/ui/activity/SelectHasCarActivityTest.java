/*
 * Walks the "有车" onboarding path: a tap opens the brand and series picker, a picker result is fed
 * back, and the case checks the move to MainActivity and the profile update sent to the server.
 * The result must go to the intent the activity actually started. The POST is awaited because it
 * arrives after the activity has already moved on.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apiserver.ApiServer;

/** Onboarding: "有车" takes the car picked in the brand picker to the profile and goes on to the tabs. */
@RunWith(RobolectricTestRunner.class)
public class SelectHasCarActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
    }

    @Test
    public void pickedCarIsSaved() throws Exception {
        SelectHasCarActivity activity = Robolectric.setupActivity(SelectHasCarActivity.class);
        activity.findViewById(R.id.og).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCarBrandSeriesActivity.class.getName(), asked.getComponent().getClassName());

        // receiveResult reaches onActivityResult only for an intent the activity started, so the
        // captured asked intent is reused; the extras carry the ids and names the activity reads
        // back.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("brandid", "1")
                .putExtra("seriesid", "101").putExtra("modelid", "3001").putExtra("brandname", "宝马")
                .putExtra("seriesname", "3系").putExtra("modelname", "2024款 325Li"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The update is posted asynchronously, so reading posted() before this wait could find it
        // empty.
        waitUntil(() -> !ApiServer.posted("/dbm/user/update_info").isEmpty());
        Map<String, String> sent = ApiServer.posted("/dbm/user/update_info").get(0);
        assertEquals("1", sent.get("brand_id"));
        assertEquals("101", sent.get("series_id"));
        // Each picked id goes out under its own key, and the model id's key is "mode_id".
        assertEquals("3001", sent.get("mode_id"));
    }
}
