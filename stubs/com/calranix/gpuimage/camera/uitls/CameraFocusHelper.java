// Stand-in for the calranix camera SDK's focus helper: only the listener a camera view tells
// where the user tapped to focus (view coordinates).
package com.calranix.gpuimage.camera.uitls;

public class CameraFocusHelper {
    public interface OnCameraFoucsListener {
        void onCameraFoucs(float x, float y);
    }
}
