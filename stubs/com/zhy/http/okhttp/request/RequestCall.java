// Stand-in for OkHttpUtils (com.zhy:okhttputils, not served): a built request, run sync or async.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private Request request;
    private Call call;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    private void buildCall() {
        request = okHttpRequest.buildRequest();
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
    }

    @SuppressWarnings("rawtypes")
    public void execute(Callback callback) {
        buildCall();
        // The id passed is always 0 here; the library passes the id set on the builder.
        callback.onBefore(request, 0);
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Response execute() throws IOException {
        buildCall();
        return call.execute();
    }

    public Call getCall() {
        return call;
    }
}
