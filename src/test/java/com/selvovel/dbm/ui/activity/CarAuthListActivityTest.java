/*
 * Drives the car-picking screen under Robolectric against the ApiServer test double, with an
 * account signed in before each test. One test waits for the list to fill, checks the query sent
 * to the garage list, taps the second row and reads the result intent. The other clicks jp and
 * inspects the next started activity.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * Picking a certified car: the cars come from the garage list (type 3, certified only), a tap
 * returns the car to the caller; "添加认证" opens the certification form.
 */
@RunWith(RobolectricTestRunner.class)
public class CarAuthListActivityTest {

    /**
     * Both tests depend on this sign-in, because the screen is built only after it.
     */
    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    @Test
    public void tappedCarGoesBackToTheCaller() throws Exception {
        CarAuthListActivity activity = Robolectric.setupActivity(CarAuthListActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.r);
        // The rows arrive from an asynchronous load, so the count is polled, and the sent request
        // is read only after two rows exist.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("3", ApiServer.sent("/dbm/user/garage_list").get(0).get("type"));
        assertEquals("1", ApiServer.sent("/dbm/user/garage_list").get(0).get("auth"));

        // Rows become children only after a layout pass, so getChildAt(1) would return null
        // without this call. Index 1 is the second car, whose extras are checked below.
        AccountTestEnv.layout(list);
        list.getChildAt(1).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("9002", result.getStringExtra("car_auth_id"));
        assertEquals("奥迪", result.getStringExtra("brandname"));
        assertEquals("3005", result.getStringExtra("modelid"));
    }

    @Test
    public void addOpensTheCertificationForm() throws Exception {
        CarAuthListActivity activity = Robolectric.setupActivity(CarAuthListActivity.class);
        activity.findViewById(R.id.jp).performClick();
        // getNextStartedActivity returns the intent started by the click, so both its target class
        // and its from extra can be checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertifyCarOwnerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("from"));
    }
}
