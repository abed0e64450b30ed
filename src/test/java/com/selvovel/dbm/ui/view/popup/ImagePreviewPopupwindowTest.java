/*
 * Starts the local ApiServer and opens ImagePreviewPopupwindow on an image URL from it. The test
 * checks that the photo view is visible after 400 ms of main-looper time and that it later
 * receives a drawable from the fetch. Clicking the aja view must then dismiss the popup.
 */
package com.selvovel.dbm.ui.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The avatar preview of the user pages: the picture is loaded into the zoomable view, which shows
 * after a short delay; a tap on the dark background closes the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewPopupwindowTest {

    @Test
    public void pictureShowsAndATapOutsideCloses() throws Exception {
        String server = apiserver.ApiServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewPopupwindow preview = new ImagePreviewPopupwindow(activity, server + "/img/avatar.png");
        preview.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Declared final so the waitFor lambda below can read it.
        final ImageView photo = (ImageView) preview.getContentView().findViewById(R.id.ajb);

        // Moves the main-looper clock forward by 400 ms so that the delayed show has run before
        // visibility is checked.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // Polls because the drawable is not set synchronously; it arrives once the image from the
        // server has loaded.
        assertTrue(AppTestSupport.waitFor(() -> photo.getDrawable() != null));

        preview.getContentView().findViewById(R.id.aja).performClick();
        assertFalse(preview.isShowing());
    }
}
