/*
 * Robolectric test that opens GalleryShowDetailActivity for show "5002" with type "3". It checks
 * the 1/3 counter and the first caption, and waits for the related-shows request.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** A gallery show (type 3): its pictures load with the first picture's caption and the counter 1/3. */
@RunWith(RobolectricTestRunner.class)
public class GalleryShowDetailActivityTest {

    @Test
    public void galleryLoadsItsPictures() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.application, GalleryShowDetailActivity.class)
                .putExtra("owner_show_id", "5002").putExtra("type", "3");
        GalleryShowDetailActivity activity = Robolectric.buildActivity(GalleryShowDetailActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.shows(activity, "1/3"));
        assertTrue(AppTestSupport.shows(activity, "奥迪A4L 实拍图集（1/3）"));
        // The related request is sent after loading, so it is awaited rather than checked at once.
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/show/related").isEmpty()));
    }
}
