package com.calranix.gpuimage.listener;

/**
 * Frame position of a 3D view: position from 0 to max.
 */
public interface ProgressListener {
    void onProgress(int position, int max);
}
