/*
 * Wraps the one Gson passed to the constructor; both parse overloads and fromJson forward to it,
 * and toJson writes objects back to text.
 */
package com.selvovel.u2market.state;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses answer text with one Gson; parse and fromJson are the same.
 */
public class JsonHelper {

    private final Gson gson;

    public JsonHelper(Gson gson) {
        this.gson = gson;
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T parse(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * Lets callers of non-generic targets pass a plain class instead of building a Type.
     */
    public <T> T parse(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
