// Stand-in for the calranix video SDK's frame loader: only its callback type, which the
// frame viewer (EdVideo3DImageView) calls around loading a video's frame pictures.
package com.calranix.gpuimage.video;

import java.util.List;

public class FrameLoader {
    public interface LoadCallBack {
        void onLoadStart();

        void onLoadComplete(List list);
    }
}
