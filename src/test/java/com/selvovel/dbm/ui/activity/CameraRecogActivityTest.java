/*
 * Starts CameraRecogActivity under Robolectric with the camera permission granted or denied, and
 * checks what the screen ends up showing. The checks cover the preview as the first child of
 * container fi, no failure dialog, surviving a pause while permission is missing, and the preview
 * after a late grant. A nested shadow makes Camera.open throw; it applies only to the test that
 * names it in @Config. setUp resets shared statics through AccountTestEnv and grants the
 * permission by default, and tests that need a refusal deny it again.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.calranix.gpuimage.camera.CameraPreviewView;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** The car recognition camera opens with its preview under the framing overlay. */
@RunWith(RobolectricTestRunner.class)
public class CameraRecogActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
        // Granted by default, so the plain tests open the camera directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void cameraOpensWithItsPreview() throws Exception {
        CameraRecogActivity camera = Robolectric.setupActivity(CameraRecogActivity.class);
        ViewGroup container = (ViewGroup) camera.findViewById(R.id.fi);
        // The preview view must be the container's first child.
        assertTrue(container.getChildAt(0) instanceof CameraPreviewView);
        assertFalse(camera.isFinishing());
        // no "相机启动失败" settings dialog
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A device camera that will not open while the app lacks the camera permission. */
    @Implements(Camera.class)
    public static class ShadowCameraWithoutPermission extends ShadowCamera {
        /**
         * Every open call throws, the way a device camera refuses to connect.
         */
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = ShadowCameraWithoutPermission.class)
    public void firstStartWithoutThePermissionOutlivesThePause() {
        // setup runs create, start and resume with the permission denied and opening failing;
        // pause then plays the permission dialog covering the screen, and the activity must not
        // have been destroyed by it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<CameraRecogActivity> controller = Robolectric.buildActivity(CameraRecogActivity.class).setup();
        // the permission dialog comes up over the screen
        controller.pause();
        assertFalse(controller.get().isDestroyed());
    }

    @Test
    public void grantingThePermissionOnFirstStartOpensThePreview() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Only create runs, so the permission result can be delivered before start and resume, as
        // on a first start.
        ActivityController<CameraRecogActivity> controller = Robolectric.buildActivity(CameraRecogActivity.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Request code 1 with CAMERA granted; the shadow grant above comes first, so any recheck
        // of the permission agrees with the result.
        controller.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.start().resume();
        ViewGroup container = (ViewGroup) controller.get().findViewById(R.id.fi);
        assertTrue(container.getChildAt(0) instanceof CameraPreviewView);
    }

    @Test
    public void aPictureThatCannotBeCutHidesTheLoadingView() throws Exception {
        CameraRecogActivity camera = Robolectric.setupActivity(CameraRecogActivity.class);
        View shutter = camera.findViewById(R.id.g1);
        // the device camera hands over an empty picture, which cannot be cut
        shutter.performClick();
        // The shutter is not clickable while a picture is handled, so waiting until it is
        // clickable again waits for the failed cut to finish.
        assertTrue(AppTestSupport.waitFor(shutter::isClickable));
        // The loading view cp must no longer be visible once the cut has failed.
        assertTrue(camera.findViewById(R.id.cp).getVisibility() != View.VISIBLE);
    }
}
