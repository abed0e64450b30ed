// Stand-in for the calranix camera SDK's shared camera engine: the stand-in cameras hold no
// device, so releasing it only forgets which camera was chosen.
package com.calranix.gpuimage.camera;

public class CameraEngine {
    static int cameraId;

    public static void release() {
        cameraId = 0;
    }
}
