package com.selvovel.dbm.http.okhttp;

/**
 * One step that turns a request or a response into the one that goes on.
 */
public interface Operate<T> {
    T transformer(T original);
}
