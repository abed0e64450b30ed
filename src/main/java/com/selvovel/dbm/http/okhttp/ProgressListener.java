package com.selvovel.dbm.http.okhttp;

/**
 * Upload or download progress: bytes so far, total bytes (-1 when unknown) and whether it is done.
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
