/*
 * Wraps another request body and reports bytes as they reach OkHttp's sink: writeTo routes the
 * delegate's output through a counting ForwardingSink that calls the listener after each chunk. A
 * null delegate gives no type, length 0 and writes nothing.
 */
package com.selvovel.dbm.http.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/** A request body that reports how much of it has been written. */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate == null ? null : delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate == null ? 0 : delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (delegate == null) {
            return;
        }
        // Read once; when the length is unknown (-1) done is never reported true.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onProgress(written, total, total >= 0 && written >= total);
                }
            }
        };
        // The buffer gathers the delegate's writes; the flush below pushes the remaining bytes
        // through the counter so the last chunk is reported.
        BufferedSink buffered = Okio.buffer(counting);
        delegate.writeTo(buffered);
        buffered.flush();
    }
}
