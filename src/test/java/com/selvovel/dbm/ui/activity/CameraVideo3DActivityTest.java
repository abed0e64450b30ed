/*
 * Walks one 3D video from capture to publish through three activities. CameraVideo3DActivity
 * records while its button is held, then starts EditVideo3DActivity with the file path and length.
 * That screen's confirm starts Video3DCommitActivity, and publishing there ends in a post to
 * /dbm/show/publish. setUp signs in user 7788 and sets an empty current user info; tearDown clears
 * the user id because UserManager's entity outlives the test. Two smaller tests check that the
 * camera switch is ignored without permission and that a draft opens with its own score.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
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
import java.time.Duration;

import apiserver.ApiServer;

/**
 * 3D video on the stand-in camera: holding the button records, the recording is trimmed, and
 * the trimmed video is published with its car (uploaded in the background).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraVideo3DActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Keeps the static current user info non-null for these screens.
        AppContextApplication.currentUserInfo = new UserInfoEntity();
        // User 7788 is also the owner of the draft in aDraftOpensWithItsOwnScore.
        UserManager.getInstance().getUserEntity().user_id = "7788";
    }

    @After
    public void tearDown() {
        // Undoes the sign-in so later tests do not inherit user 7788.
        UserManager.getInstance().getUserEntity().user_id = null;
    }

    @Test
    public void recordsTrimsAndPublishes() throws Exception {
        CameraVideo3DActivity camera = Robolectric.setupActivity(CameraVideo3DActivity.class);
        View button = camera.findViewById(R.id.ge);
        // Lets queued startup work on the main looper finish before the press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the button times the press on the wall clock, the stand-in camera on the system clock
        Thread.sleep(2600);
        // Also advances the system clock by 3 s, since the two clocks are read separately;
        // together they exceed the 2.5 s checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        t = SystemClock.uptimeMillis();
        // Releasing the button ends the recording.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent trim = shadowOf(camera).getNextStartedActivity();
        assertEquals(EditVideo3DActivity.class.getName(), trim.getComponent().getClassName());
        // path comes without extension, and the file is path plus .mp4; time is a string of
        // seconds, here at least 2.5.
        String path = trim.getStringExtra("path");
        assertTrue(new File(path + ".mp4").exists());
        assertTrue(Float.parseFloat(trim.getStringExtra("time")) >= 2.5f);

        final EditVideo3DActivity edit = Robolectric.buildActivity(EditVideo3DActivity.class, trim).setup().get();
        // ix is the confirm control on both the edit screen and the publish screen.
        edit.findViewById(R.id.ix).performClick();
        final Intent[] commit = new Intent[1];
        // Trimming finishes asynchronously, so this polls until the edit screen starts something;
        // the assignment inside the lambda keeps that intent.
        assertTrue(AppTestSupport.waitFor(() -> (commit[0] = shadowOf(edit).getNextStartedActivity()) != null));
        assertEquals(Video3DCommitActivity.class.getName(), commit[0].getComponent().getClassName());
        assertTrue(new File(commit[0].getStringExtra("path") + ".mp4").exists());

        final Video3DCommitActivity publish = Robolectric.buildActivity(Video3DCommitActivity.class, commit[0]).setup().get();
        // Delivers a car pick as the result for request code 1: brand 2, series 201, and an empty
        // model id.
        publish.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("brandid", "2").putExtra("seriesid", "201")
                .putExtra("brandname", "奥迪").putExtra("seriesname", "奥迪A4L").putExtra("modelid", ""));
        publish.findViewById(R.id.ix).performClick();
        // The screen finishes at once, and the post comes after it, hence the wait below.
        assertTrue(publish.isFinishing());
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.posted("/dbm/show/publish").isEmpty()));
        // data is a JSON string checked by substring for series_id 201 and a video_url key;
        // request_id is posted as a separate field.
        String data = ApiServer.posted("/dbm/show/publish").get(0).get("data");
        assertTrue(data, data.contains("\"series_id\":\"201\""));
        assertTrue(data, data.contains("\"video_url\""));
        assertNotNull(ApiServer.posted("/dbm/show/publish").get(0).get("request_id"));
    }

    @Test
    public void switchingTheCameraBeforeThePermissionIsGivenDoesNothing() {
        // With the permission denied, a tap on the switch fy must leave view fx clickable.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraVideo3DActivity camera = Robolectric.setupActivity(CameraVideo3DActivity.class);
        camera.findViewById(R.id.fy).performClick();
        assertTrue(camera.findViewById(R.id.fx).isClickable());
    }

    @Test
    public void aDraftOpensWithItsOwnScore() {
        // A draft owned by the signed-in user 7788, with score "3" and a video whose meta is
        // empty.
        PicChartletEntity.NoteUpdateEntity draft = new PicChartletEntity.NoteUpdateEntity("d1", "7788", null, null);
        draft.score = "3";
        draft.video = new PicChartletEntity.VideoPicEntity();
        draft.video.video_meta = new PicChartletEntity.VideoPicMetaEntity();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Video3DCommitActivity.class).putExtra("data", draft);
        Video3DCommitActivity publish = Robolectric.buildActivity(Video3DCommitActivity.class, intent).setup().get();
        // The rating bar xt must show exactly 3 (delta 0), taken from the draft's score string.
        assertEquals(3f, ((RatingBar) publish.findViewById(R.id.xt)).getRate(), 0f);
    }
}
