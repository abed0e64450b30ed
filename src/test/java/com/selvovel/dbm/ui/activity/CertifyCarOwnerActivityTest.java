/*
 * Builds the certification form for a signed-in user with brand, series and model extras, then
 * checks the two outcomes of a click on gn. With a photo placed in PhotoManager and
 * onActivityResult called by reflection, the picture is uploaded and certify_car receives the ids
 * and the upload's address. The screen then finishes with RESULT_OK and a count of 1. Without that
 * step, a toast appears and nothing is posted.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selvovel.dbm.R;
import com.selvovel.dbm.manager.PhotoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Car-owner certification: a first one needs the licence picture; with it the picture is
 * uploaded, the car and the picture's address go to the server, and the form closes with OK.
 */
@RunWith(RobolectricTestRunner.class)
public class CertifyCarOwnerActivityTest {
    /**
     * Created fresh by setUp for each test, already past setup().
     */
    private CertifyCarOwnerActivity activity;

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertifyCarOwnerActivity.class)
                .putExtra("from", "4").putExtra("brandid", "1").putExtra("brandname", "宝马")
                .putExtra("seriesid", "101").putExtra("seriesname", "3系")
                .putExtra("modelid", "3001").putExtra("modelname", "2024款 325Li");
        activity = Robolectric.buildActivity(CertifyCarOwnerActivity.class, intent).setup().get();
    }

    @Test
    public void licenceAndCarReachTheServer() throws Exception {
        // A real 40x30 PNG is written to the cache dir so that the upload has an actual file to
        // read.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // PhotoManager is reached through getInstance and shared across tests, so it is cleared
        // before the single photo is added.
        PhotoManager.getInstance().clearPhotos();
        PhotoManager.getInstance().add(PhotoManager.getInstance().createEntity("Camera", picture.getPath()));
        // Calls onActivityResult by reflection with request code 1 and RESULT_OK, as a returning
        // picker would, so the form picks up the photo now held by PhotoManager. The empty Intent
        // carries no data.
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult", ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, new Intent()));

        activity.findViewById(R.id.gn).performClick();
        // Submission runs asynchronously, so the test waits for the finish before reading what was
        // posted.
        waitUntil(() -> activity.isFinishing());

        Map<String, String> sent = ApiServer.posted("/dbm/user/certify_car").get(0);
        assertEquals("1", sent.get("brand_id"));
        assertEquals("101", sent.get("series_id"));
        // The server key is spelled mode_id, not model_id, and it carries the modelid extra.
        assertEquals("3001", sent.get("mode_id"));
        // pic_url must end with /img/ followed by the first name the server kept under uploads.
        // This ties the posted address to the upload made in this very test.
        assertTrue(sent.get("pic_url").endsWith("/img/" + ApiServer.kept("uploads").get(0)));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("count", 0));
    }

    @Test
    public void firstCertificationNeedsTheLicence() {
        // This test never calls onActivityResult, so submit stops at the licence check before any
        // request is made.
        activity.findViewById(R.id.gn).performClick();
        assertEquals("请上传行驶证", lastToast());
        assertTrue(ApiServer.posted("/dbm/user/certify_car").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
