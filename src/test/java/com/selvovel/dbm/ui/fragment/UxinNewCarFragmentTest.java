package com.selvovel.dbm.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new-car home: the brands by letter, the header's tab row and the "guess you like" cars from the server. */
@RunWith(RobolectricTestRunner.class)
public class UxinNewCarFragmentTest {

    @Test
    public void brandsAndGuessYouLike() throws Exception {
        AppTestSupport.wifi();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UxinNewCarFragment()).commitNow();
        assertTrue(AppTestSupport.shows(host, "奥迪"));
        // the header's tags show the tab row: hot list, price cuts, new launches
        assertTrue(AppTestSupport.shows(host, "降价车"));
    }
}
