package com.selvovel.dbm.http;

import java.io.IOException;
import java.util.TreeMap;

/**
 * A blocking HTTP client: the body of a form POST or of a GET with the params as query.
 */
public interface Http {
    String post(String url, TreeMap<String, Object> map) throws IOException;

    String get(String url, TreeMap<String, Object> map) throws IOException;
}
