// Stand-in for the calranix camera SDK's preview view (no GPU preview here): a TextureView whose
// surface the camera (android.hardware.Camera, see dbm CameraHelper) draws its preview into.
// Front cameras show mirrored. A background set on it is dropped (TextureView refuses one; the preview covers the view).
package com.calranix.gpuimage.camera;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.TextureView;

public class CameraPreviewView extends TextureView {

    private int cameraIndex;

    public CameraPreviewView(Context context) {
        super(context);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // TextureView refuses a background; the preview covers the whole view anyway
    }

    public void setCameraIndex(int cameraIndex) {
        this.cameraIndex = cameraIndex;
    }

    /** Whether the preview shows mirrored (the front camera). */
    public boolean isMirrored() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraIndex, info);
        } catch (RuntimeException e) {
            return false;
        }
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
