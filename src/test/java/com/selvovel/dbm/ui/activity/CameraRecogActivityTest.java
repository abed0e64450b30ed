package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import com.calranix.gpuimage.camera.CameraPreviewView;
import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The car recognition camera opens with its preview under the framing overlay. */
@RunWith(RobolectricTestRunner.class)
public class CameraRecogActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void cameraOpensWithItsPreview() throws Exception {
        CameraRecogActivity camera = Robolectric.setupActivity(CameraRecogActivity.class);
        ViewGroup container = (ViewGroup) camera.findViewById(R.id.fi);
        assertTrue(container.getChildAt(0) instanceof CameraPreviewView);
        assertFalse(camera.isFinishing());
        // no "相机启动失败" settings dialog
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
