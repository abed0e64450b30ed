// Stand-in for the calranix camera SDK's recording settings: the phone's orientation at the
// start (0 portrait, 1/2 landscape, 3 upside down), which decides the frames' width and height.
package com.calranix.gpuimage.camera;

public class RecordParams {
    public final int orientation;

    public RecordParams(int orientation) {
        this.orientation = orientation;
    }
}
