/*
 * Plugs OkHttp into Glide. The Factory builds loaders around one shared Call.Factory, and each
 * load gets a fresh fetcher. The fetcher runs a blocking call, hands Glide the body stream and
 * later closes it. Glide calls loadData and then cleanup, and may call cancel from another thread.
 */
package com.selvovel.baserent.glide;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads Glide's image URLs through the app's OkHttp client, so images share its connection pool
 * and interceptors.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory client;

    public OkHttpUrlLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        // A new fetcher is made per request because a fetcher keeps per-call state: the call, the
        // body and the stream.
        return new OkHttpStreamFetcher(client, model);
    }

    /**
     * Registered in GildeConfiguration for GlideUrl -> InputStream.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        public Factory(Call.Factory client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
        }
    }

    static class OkHttpStreamFetcher implements DataFetcher<InputStream> {
        private final Call.Factory client;
        private final GlideUrl url;
        /**
         * The field is volatile so that cancel, running on another thread, sees the call loadData
         * just created. A cancel that comes before that finds null and does nothing.
         */
        private volatile Call call;
        private ResponseBody responseBody;
        private InputStream stream;

        OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            // Headers attached to the GlideUrl are forwarded one by one; addHeader keeps repeated
            // names rather than replacing them.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            call = client.newCall(builder.build());
            Response response = call.execute();
            responseBody = response.body();
            // Any non-2xx status, for example 404, becomes an IOException whose message holds that
            // code. The body is left for cleanup to close.
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("Request failed with code: " + response.code());
            }
            // The stream stays open after return; Glide reads it and then calls cleanup.
            stream = responseBody.byteStream();
            return stream;
        }

        @Override
        public void cleanup() {
            // The stream is closed first and its IOException is swallowed, so the body still gets
            // closed afterwards.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                // Ignored
            }
            if (responseBody != null) {
                responseBody.close();
            }
        }

        @Override
        public String getId() {
            // Glide's cache key for the URL identifies this fetch.
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
            // The call is read into a local once, so the null check and the cancel act on the same
            // call.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }
    }
}
