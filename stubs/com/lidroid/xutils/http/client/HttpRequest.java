// Stand-in for xUtils (com.lidroid.xutils, not served): holder of the HTTP method names used by HttpUtils.send.
package com.lidroid.xutils.http.client;

public final class HttpRequest {
    private HttpRequest() {
    }

    public enum HttpMethod {
        GET, POST
    }
}
