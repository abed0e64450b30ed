package com.selvovel.dbm.http.cache;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * A store of response bodies by key, each with an expiry time.
 */
public interface Cache {

    /** Loads what the store already holds; call once before use. */
    void initialize();

    /** The entry of the key, or null. */
    Entry get(String key);

    void put(String key, Entry entry);

    void remove(String key);

    void clear();

    /** Reads the whole body into an entry that expires after the given seconds. */
    Entry responseToEntry(ResponseBody body, long expiredSeconds) throws IOException;

    class Entry {
        public byte[] data;
        /** Time (ms since 1970) after which the entry is expired. */
        public long expiredAt;

        public boolean isExpired() {
            return System.currentTimeMillis() > expiredAt;
        }
    }
}
