/*
 * One test opens the preview from an intent holding a serialised list of three ImageEntity, a
 * start position and a show flag. It checks the counter, the intent the grid button starts, and
 * that a long press on the shown picture ends with one file in the public Pictures directory.
 * Picture addresses come from the app.server system property, so the images load from the test
 * server.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A show's pictures previewed full screen: it opens at the picture asked for (counter "2/3"), and
 * the grid button opens the dark grid with the same pictures; a long press on a picture offers
 * 保存图片, which copies it into Pictures/.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgPreviewActivityTest {

    @Test
    public void opensAtThePictureOffersTheGridAndSaves() throws Exception {
        List<ImageEntity> pics = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ImageEntity image = new ImageEntity();
            // Addresses run banner1 to banner3, each picture declared 750 x 420.
            image.setPic_url(System.getProperty("app.server") + "/img/banner" + i + ".png");
            image.setWidth(750);
            image.setHeight(420);
            pics.add(image);
        }
        // Position 1 is zero-based, so the second picture opens and the counter reads 2/3.
        Intent intent = new Intent(RuntimeEnvironment.application, ImgPreviewActivity.class)
                .putExtra("data", (Serializable) pics).putExtra("position", 1).putExtra("show", true);
        ImgPreviewActivity activity = Robolectric.buildActivity(ImgPreviewActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.e4)).getText().toString());

        activity.findViewById(R.id.kn).performClick();
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageBlackGridViewActivity.class.getName(), grid.getComponent().getClassName());
        // The grid receives the whole list, all three pictures, not only the one shown.
        assertEquals(3, ((List<?>) grid.getSerializableExtra("data")).size());

        // The nesting, page then its first child then the SubsamplingScaleImageView, follows the
        // page layout and must change with it.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.view_pager)).getChildAt(0);
        SubsamplingScaleImageView picture = (SubsamplingScaleImageView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        // a finger held on the loaded picture
        assertTrue(ShellViews.waitFor(picture::isReady));
        // A DOWN with no UP, then 600 ms of main-looper time, longer than Android's default 500 ms
        // long-press timeout, turns the touch into a long press.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ShellViews.tappable(ShellViews.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, "保存图片")).performClick();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // list() is null until the directory exists, so the check waits for exactly one saved
        // file.
        assertTrue(ShellViews.waitFor(() -> pictures.list() != null && pictures.list().length == 1));
    }
}
