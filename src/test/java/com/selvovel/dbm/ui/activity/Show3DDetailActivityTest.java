package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.selvovel.dbm.R;

import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A 3D (walk-around) video show: its title, like and comment counts load from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class Show3DDetailActivityTest {

    @Test
    public void video3dLoads() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.application, Show3DDetailActivity.class)
                .putExtra("owner_show_id", "5013").putExtra("type", "15");
        Show3DDetailActivity activity = Robolectric.buildActivity(Show3DDetailActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.shows(activity, "宝马3系 360°外观"));
        assertEquals("9", ((TextView) activity.findViewById(R.id.dz)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.dy)).getText().toString());
    }
}
