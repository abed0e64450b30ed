/*
 * Exercises EdVideo3DImageView under Robolectric. Frames are written as PNG files into a temporary
 * folder and loaded asynchronously, and a callback sets a flag that the test polls. The shown
 * frame is identified by the source file that Robolectric records for the drawable's bitmap. Drags
 * are replayed as a down event, two moves and an up event, and the test checks how the frame index
 * changes, including wrap-around through setPosition. A second test checks that a nonexistent
 * folder reports onFailed and that an empty path throws LoadException.
 */
package com.calranix.gpuimage.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.calranix.gpuimage.util.BitmapListLoader;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The 3D car viewer loads the frames of a folder, starts on the middle one and turns the car
 * (changes the frame) as the finger drags, going round past the last frame; a range keeps it
 * between two frames.
 */
@RunWith(RobolectricTestRunner.class)
public class EdVideo3DImageViewTest {


    /**
     * Gives each test a fresh folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by onLoaded and polled through AppTestSupport.waitFor until the asynchronous load has
     * finished.
     */
    private boolean loaded;

    /** The file the shown frame was read from (Robolectric's bitmaps name their source). */
    private String shownFrame(EdVideo3DImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        String description = Shadows.shadowOf(bitmap).getDescription();
        // Keeps only the f<digits>.png name after the last slash, and (?s) lets .* cross line
        // breaks; a description ending in "/frames/f2.png" yields "f2.png".
        return description.replaceAll("(?s).*/(f[0-9]+\\.png).*", "$1");
    }

    /**
     * Sends a single horizontal gesture at y = 50 with a midpoint move, with the events 10 ms
     * apart.
     */
    private void drag(EdVideo3DImageView view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, 50, 0));
    }

    @Test
    public void framesLoadAndTurnWithTheFinger() throws Exception {
        File dir = folder.newFolder("frames");
        // Five blank 20x20 frames named f0 to f4; their content does not matter because frames are
        // told apart by file name.
        for (int i = 0; i < 5; i++) {
            Bitmap frame = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "f" + i + ".png"))) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final EdVideo3DImageView view = new EdVideo3DImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(root);
        view.setLoadCallBack(new BitmapListLoader.LoadCallback() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onLoaded(List list) {
                loaded = true;
            }
        });

        view.load(dir.getAbsolutePath(), 0, 20, 20, false);
        assertTrue(AppTestSupport.waitFor(() -> loaded));
        assertEquals(5, view.getTotalLength());
        // Five frames start on the middle one, index 2.
        assertEquals("f2.png", shownFrame(view));

        // One frame step is 8 dp in pixels, and the extra pixel on each drag makes the distance
        // pass the last whole step.
        float step = 8 * activity.getResources().getDisplayMetrics().density;
        // dragging right by two steps turns back two frames
        drag(view, 200, 200 + 2 * step + 1);
        assertEquals("f0.png", shownFrame(view));
        // four more steps go round past the first frame to the second last
        drag(view, 200, 200 + 4 * step + 1);
        // Starting from f0, four frames back wraps around: 0 - 4 = -4, and -4 + 5 = 1, so f1 is
        // shown.
        assertEquals("f1.png", shownFrame(view));

        view.setPosition(8);
        // Position 8 wraps modulo five to 3.
        assertEquals("f3.png", shownFrame(view));
    }

    @Test
    public void aMissingFolderReportsFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EdVideo3DImageView view = new EdVideo3DImageView(activity);
        // A one-element array lets the anonymous callback set a flag that the test reads.
        final boolean[] failed = {false};
        view.setLoadCallBack(new BitmapListLoader.LoadCallback() {
            @Override
            public void onFailed() {
                failed[0] = true;
            }

            @Override
            public void onLoaded(List list) {
            }
        });
        // A folder that does not exist still goes through the asynchronous load and ends in
        // onFailed.
        view.load(new File(folder.getRoot(), "none").getAbsolutePath(), 0, 20, 20, false);
        assertTrue(AppTestSupport.waitFor(() -> failed[0]));
        try {
            // An empty path fails at once inside load with LoadException, not through the
            // callback.
            view.load("", 0, 20, 20, false);
            throw new AssertionError("an empty folder name is refused");
        } catch (com.calranix.gpuimage.exception.LoadException expected) {
        }
    }
}
