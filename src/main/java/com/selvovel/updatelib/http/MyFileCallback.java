/*
 * Streams an HTTP response body into a temporary file in the given directory and reports the
 * running byte count on the main thread. parseNetworkResponse creates the directory if needed,
 * copies the body in 8192-byte chunks and returns the file. Subclasses override inProgress to show
 * progress and receive the returned file in onResponse.
 */
package com.selvovel.updatelib.http;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件的回调:把返回的内容写到 目录/文件名.tmp,onResponse 收到这个 File;
 * 下载进度通过 inProgress(已下载字节, 总字节, id) 在主线程回调。
 */
@SuppressWarnings("rawtypes")
public abstract class MyFileCallback extends Callback {
    private final String destFileDir;
    private final String destFileName;

    public MyFileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public void onBefore(Request request, int id) {
    }

    /** 下载进度 */
    public void inProgress(long bytesCurrent, long bytesTotal, int id) {
    }

    @Override
    public Object parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The body is written under the given name plus .tmp, and the file is returned under that
        // name.
        File file = new File(dir, destFileName + ".tmp");
        InputStream is = response.body().byteStream();
        // contentLength is -1 when the server sends no length, so the total is checked before use.
        final long total = response.body().contentLength();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long sum = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                final long current = sum;
                // When the total is unknown, the bytes read so far serve as the total, so progress
                // reads complete after every chunk, e.g. 16384 of 16384.
                final long all = total > 0 ? total : current;
                // Each chunk posts its own final copies of the counts, because sum keeps changing
                // while the posted Runnable waits for the main thread.
                OkHttpUtils.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(current, all, id);
                    }
                });
            }
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
        return file;
    }
}
