// Stand-in for the calranix video SDK's convert callback type (see video/VideoUtils).
package com.calranix.gpuimage.camera.uitls;

public class ConvertUtils {
    public interface ConvertCallback {
        void onProgress(int percent);

        void onSuccess();

        void onError(Throwable e);
    }
}
