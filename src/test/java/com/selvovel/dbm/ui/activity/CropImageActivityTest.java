/*
 * Checks CropImageActivity's static cropCenter on two bitmaps, then runs the screen with a real
 * picture and with a missing one. Type 0 yields a square and type 1 a 3:2 crop taken from the
 * centre. The screen reads picUrl as it starts. A click on jp finishes it with the saved file's
 * path as cropImagePath, and an unreadable path finishes it cancelled during setup.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selvovel.dbm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Profile picture crop: avatar square, background 3:2, the saved file comes back as
 * "cropImagePath"; an unreadable picture closes the screen without a result.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void cropsTheCentreToTheTypeRatio() {
        // 600x200 with type 0: the largest centred square takes the shorter side, giving 200x200.
        Bitmap wide = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        Bitmap square = CropImageActivity.cropCenter(wide, 0);
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());

        // 300x900 with type 1: keeping the full width of 300 at 3:2 needs a height of 200, which
        // fits within 900.
        Bitmap tall = Bitmap.createBitmap(300, 900, Bitmap.Config.ARGB_8888);
        Bitmap background = CropImageActivity.cropCenter(tall, 1);
        assertEquals(300, background.getWidth());
        assertEquals(200, background.getHeight());
    }

    @Test
    public void confirmReturnsTheSavedPicture() throws Exception {
        File picked = new File(RuntimeEnvironment.application.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picked);
        // The source is square, so with type 1 the height must be cut to reach 3:2.
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        Intent intent = new Intent(RuntimeEnvironment.application, CropImageActivity.class)
                .putExtra("type", 1).putExtra("picUrl", picked.getAbsolutePath());
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        activity.findViewById(R.id.jp).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("cropImagePath");
        assertNotNull(path);
        assertTrue(new File(path).exists());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // Checks width:height = 3:2 by comparing 2w with 3h, allowing a slack of 3 for rounding;
        // for example, 400x267 gives 800 against 801.
        assertTrue(Math.abs(saved.getWidth() * 2 - saved.getHeight() * 3) <= 3);
    }

    @Test
    public void missingPictureCancels() {
        Intent intent = new Intent(RuntimeEnvironment.application, CropImageActivity.class)
                .putExtra("type", 0).putExtra("picUrl", "/nowhere/none.jpg");
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        // The screen is already finishing after setup, with no click, so the picture is checked
        // while the screen starts.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
