/*
 * Runs car recognition on a 400x300 bitmap written as JPEG to the cache. recognize() starts the
 * activity on that file's path and waits for the upload and the recognition request. It then
 * advances the main looper past the scan. One case lists the series found and taps the first. The
 * other switches the recognition answer to none and checks the toast. tearDown restores the
 * default answer.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import apiserver.ApiServer;

/**
 * Car recognition: the picture is uploaded and recognised, the series found are listed (names
 * decoded) and a tap searches that series; a picture with no car says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognizeActivityTest {

    private File picture;

    @Before
    public void setUp() throws Exception {
        // The environment is reset before the picture is written, so each case starts from the
        // same server state.
        OwnerrentTestEnv.fresh();
        picture = new File(RuntimeEnvironment.application.getCacheDir(), "car.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @After
    public void tearDown() {
        // Passing null restores the default answer for the recognition path after a case has
        // switched it.
        ApiServer.use("/dbm/recognize/car", null);
    }

    private RecognizeActivity recognize() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.application, RecognizeActivity.class).putExtra("data", picture.getAbsolutePath());
        final RecognizeActivity activity = Robolectric.buildActivity(RecognizeActivity.class, intent).setup().get();
        // Recognition is posted only after the picture's upload, so this wait covers both
        // requests.
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.posted("/dbm/recognize/car").isEmpty()));
        // The picture sent for recognition must end with the image path of the first upload the
        // server kept, which links the two requests.
        assertTrue(ApiServer.posted("/dbm/recognize/car").get(0).get("pic").endsWith("/img/" + ApiServer.kept("uploads").get(0)));
        // the answer arrives, the box is drawn and scanned (1 s)
        assertTrue(AppTestSupport.waitFor(() -> activity.shotBitmap != null));
        // Two seconds of looper time covers the one-second scan with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void foundSeriesAreListedAndSearched() throws Exception {
        RecognizeActivity activity = recognize();
        RecyclerView cars = (RecyclerView) activity.findViewById(R.id.kv);
        assertEquals(3, cars.getAdapter().getItemCount());
        // Measuring and laying out the list makes it bind view holders, so position 0 can be found
        // and tapped.
        cars.measure(0, 0);
        cars.layout(0, 0, 480, 800);
        assertEquals("宝马 宝马3系", ((TextView) cars.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        cars.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        // The tapped series reaches the search screen as a serializable extra; its series id must
        // be 101.
        SearchRecommendEntity params = (SearchRecommendEntity) search.getSerializableExtra("search_params");
        assertEquals("101", params.getSeries_id());
    }

    @Test
    public void noCarFoundIsSaid() throws Exception {
        // The answer is switched before recognize() runs, so the first recognition result is
        // already the no-car one.
        ApiServer.use("/dbm/recognize/car", "none");
        recognize();
        assertEquals("没有识别出车系", AccountTestUtil.lastToastText());
    }
}
