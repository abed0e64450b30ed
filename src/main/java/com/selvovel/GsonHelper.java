package com.selvovel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * The shared Gson instance and the reflection helpers the HTTP callbacks use to find the type
 * their response is parsed into.
 */
public class GsonHelper {

    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * The first type argument of clazz's generic superclass, e.g. Foo for a subclass of
     * SimpleHttpCallback&lt;Foo&gt;. Throws JsonParseException when the superclass names none.
     */
    public static Type getSuperTypeArgument(Class<?> clazz) {
        Type superclass = clazz.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new JsonParseException("Missing type parameter.");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    /** Thrown when a response or a declared type cannot be used for parsing. */
    public static class JsonParseException extends RuntimeException {
        public JsonParseException(String message) {
            super(message);
        }
    }

    /** Captures T of an anonymous subclass: new TypeHolder&lt;List&lt;X&gt;&gt;(){}.getType(). */
    public static class TypeHolder<T> extends TypeToken<T> {
    }

    /** raw&lt;args&gt;, e.g. JsonBean&lt;Foo&gt; for parsing a generic wrapper. */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class<?> raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
            this.raw = raw;
            this.args = args != null ? args : new Type[0];
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args.clone();
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType other = (ParameterizedType) o;
            return raw.equals(other.getRawType()) && other.getOwnerType() == null
                    && Arrays.equals(args, other.getActualTypeArguments());
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(args) ^ raw.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(raw.getName());
            if (args.length > 0) {
                sb.append('<');
                for (int i = 0; i < args.length; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append(args[i].getTypeName());
                }
                sb.append('>');
            }
            return sb.toString();
        }
    }
}
