/*
 * Envelope of a server answer holding code, message, version and typed data, filled by
 * getJsonBean.
 */
package com.selvovel.dbm.http;

import com.selvovel.GsonHelper;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonBean<E> {
    public int code;
    public String msg;
    public String version;
    public E data;

    public static <E> JsonBean<E> getJsonBean(String response, Type type) throws Exception{
        JsonBean<E> jsonBean;

        // For String data the JSON is read by hand, so data holds the raw text of the data field
        // even when that field is an object; version stays unset in this branch.
        if (type == String.class) {
            JSONObject json = new JSONObject(response);
            jsonBean = new JsonBean<E>();
            jsonBean.code = json.optInt("code");
            jsonBean.msg = json.optString("msg");
            jsonBean.data = (E) json.optString("data");
        } else {
            return (JsonBean<E>) GsonHelper.getGson().fromJson(response, new GsonHelper.ParameterizedTypeImpl(JsonBean.class, new Type[]{type}));
        }

        return jsonBean;
    }
}
