/*
 * Checks that the picture grid takes on new rows only when they are announced, while a slow media
 * query is still running. A ContentProvider registered under the media authority returns 150 rows
 * whose cursor blocks at positions 100 and 120. Two semaphores hand control between the query's
 * thread and the test: reached signals that a pause row was hit, and go lets the query move on.
 * The test reads the grid count at each pause, then polls the main looper until all 150 rows are
 * in.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** The picture grid over a library of 150 pictures, which the query hands on in parts. */
@RunWith(RobolectricTestRunner.class)
public class PicChoseListActivityTest {

    /**
     * The query's thread releases this each time it reaches a pause row. The test acquires it to
     * know the cursor is being held there.
     */
    private final Semaphore reached = new Semaphore(0);
    /**
     * Starts with no permits, so the query's thread blocks at each pause until the test releases
     * one.
     */
    private final Semaphore go = new Semaphore(0);

    /** The library's rows; the query waits before rows 100 and 120 until the test lets it go on. */
    private class Pictures extends MatrixCursor {
        Pictures() {
            super(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED});
        }

        @Override
        public boolean onMove(int oldPosition, int newPosition) {
            // Only these two positions pause, so a single pass of the cursor stops twice and every
            // other move goes straight through.
            if (newPosition == 100 || newPosition == 120) {
                reached.release();
                // acquireUninterruptibly keeps an interrupt from ending the wait, so the pause
                // lasts until go is released.
                go.acquireUninterruptibly();
            }
            return super.onMove(oldPosition, newPosition);
        }
    }

    private class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query builds a new cursor and creates the 150 files in the cache directory, so
            // each DATA path names a file that exists.
            Pictures rows = new Pictures();
            File dir = RuntimeEnvironment.getApplication().getCacheDir();
            for (int i = 0; i < 150; i++) {
                File f = new File(dir, "p" + i + ".jpg");
                try {
                    f.createNewFile();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                // All rows share the bucket name Camera. DATE_ADDED falls by one per row, from
                // 1000 for p0 to 851 for p149.
                rows.addRow(new Object[]{f.getPath(), "Camera", f.getName(), 1000 - i});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theGridKeepsTheCountItWasGivenWhileTheQueryGoesOn() throws Exception {
        // The provider is registered before the activity starts, so the activity's picture query
        // reaches it.
        ShadowContentResolver.registerProviderInternal("media", new Media());
        PicChoseListActivity activity = Robolectric.setupActivity(PicChoseListActivity.class);
        RecyclerView.Adapter<?> grid = ((RecyclerView) activity.findViewById(R.id.mRv)).getAdapter();
        try {
            // Waits for the cursor to reach row 100. The 10-second timeout turns a hang into a
            // failure.
            assertTrue(reached.tryAcquire(10, TimeUnit.SECONDS));
            // Running pending main-thread work delivers what has been announced so far, which is
            // the first 100 rows.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(100, grid.getItemCount());
            // Lets the query go on to row 120.
            go.release();
            assertTrue(reached.tryAcquire(10, TimeUnit.SECONDS));
            // 20 more found, not yet announced to the grid
            assertEquals(100, grid.getItemCount());
        } finally {
            // Two permits cover both pauses, even if an assertion failed before the first release,
            // so the query's thread is not left blocked.
            go.release(2);
        }
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds and idles the main looper each round, so the remaining rows
        // can be posted to the grid.
        while (grid.getItemCount() != 150 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(150, grid.getItemCount());
    }
}
