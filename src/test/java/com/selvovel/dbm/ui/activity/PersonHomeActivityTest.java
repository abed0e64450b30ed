package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The user's own home page: the logged-in user's profile loads (no user id: the server's own). */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    @Test
    public void ownProfileLoads() throws Exception {
        PersonHomeActivity activity = Robolectric.setupActivity(PersonHomeActivity.class);
        waitUntil(() -> activity.findViewById(R.id.vz) != null
                && "我自己".equals(((TextView) activity.findViewById(R.id.vz)).getText().toString()));
        assertEquals("我自己", ((TextView) activity.findViewById(R.id.vz)).getText().toString());
        assertEquals("fromUserHome", ApiServer.sent("/dbm/user/info").get(0).get("source"));
    }
}
