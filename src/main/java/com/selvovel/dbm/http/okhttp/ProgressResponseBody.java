/*
 * Wraps a response body; the first source() call wraps the delegate's source in a counting
 * ForwardingSource and keeps it, so all reads share one running total that goes to the listener
 * after each read.
 */
package com.selvovel.dbm.http.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** A response body that reports how much of it has been read. */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody delegate;
    private final ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Keeping one wrapper matters: building a new one per call would restart the count at
        // zero.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(delegate.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // At end of stream read returns -1, which adds nothing; that call reports done
                    // with the final total.
                    read += n != -1 ? n : 0;
                    if (listener != null) {
                        // The length may be -1 when the response does not give one.
                        listener.onProgress(read, delegate.contentLength(), n == -1);
                    }
                    return n;
                }
            });
        }
        return source;
    }
}
