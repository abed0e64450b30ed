package com.selvovel.dbm.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selvovel.GsonHelper;
import com.selvovel.dbm.http.HttpRequest;

import java.lang.reflect.Type;

/**
 * JSON through the shared Gson, and the helpers that find the type a callback's answer is parsed
 * into. A body that cannot be parsed into the type throws TypeParseException.
 */
public class JsonHelper {
    private static final JsonHelper instance = new JsonHelper();

    public static JsonHelper getInstance() {
        return instance;
    }

    private Gson gson() {
        return GsonHelper.getInstance();
    }

    public String toJson(Object object) {
        return gson().toJson(object);
    }

    public <T> T fromJson(String json, Type type) throws TypeParseException {
        try {
            return gson().fromJson(json, type);
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            throw new TypeParseException(e);
        }
    }

    public <T> T fromJson(String json, Class<T> cls) throws TypeParseException {
        try {
            return gson().fromJson(json, cls);
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            throw new TypeParseException(e);
        }
    }

    /** T of a subclass of a generic class, e.g. Foo for new SimpleUsedCarCallback&lt;Foo&gt;(){}. */
    public static Type resolveType(Class<?> cls) {
        return GsonHelper.getSuperTypeArgument(cls);
    }

    public static Type getTypeArgument(Class<?> cls) {
        return resolveType(cls);
    }

    /** T of a class implementing OnDataListener&lt;T&gt;. */
    public static Type resolveListenerType(Class<?> cls) {
        return HttpRequest.getSuperInterfaceTypeParameter(cls);
    }

    public static Type getListenerTypeArgument(Class<?> cls) {
        return resolveListenerType(cls);
    }

    /** The JSON text does not fit the type it is parsed into. */
    public static class TypeParseException extends RuntimeException {
        public TypeParseException(Throwable cause) {
            super(cause);
        }
    }
}
