// Stand-in for xUtils (com.lidroid.xutils, not served): form parameters of an HttpUtils request.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestParams {
    /** Read by name through reflection by callers (UrlUtils.getSortedBodyParams): keep the name. */
    private List<NameValuePair> bodyParams;

    public RequestParams() {
    }

    public void addBodyParameter(String name, String value) {
        if (bodyParams == null) {
            bodyParams = new ArrayList<NameValuePair>();
        }
        bodyParams.add(new Pair(name, value));
    }

    /** The body parameters in their current order (empty when none were added). */
    public List<NameValuePair> getBodyParams() {
        return bodyParams == null ? Collections.<NameValuePair>emptyList() : bodyParams;
    }

    private static final class Pair implements NameValuePair {
        private final String name;
        private final String value;

        Pair(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return name + "=" + value;
        }
    }
}
