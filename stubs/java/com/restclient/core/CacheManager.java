// Stand-in for the maker's own REST client library, which no registry serves; it hands on to
// Retrofit 2.9.0, OkHttp 3.14.9 and Gson 2.8.9.
package com.restclient.core;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the cached responses of all clients in memory, keyed by request URL.
 */
public class CacheManager {

    private static CacheManager instance;

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public static synchronized void init(Context context) {
        getInstance();
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /** Forgets every cached response. */
    public void clear() {
        entries.clear();
    }

    Entry get(String url) {
        return entries.get(url);
    }

    void put(String url, Object data) {
        entries.put(url, new Entry(data));
    }

    /** Forgets the responses whose URL, without its query, is the given one. */
    void removeEndpoint(String urlWithoutQuery) {
        for (Iterator<String> it = entries.keySet().iterator(); it.hasNext(); ) {
            String url = it.next();
            int query = url.indexOf('?');
            if ((query < 0 ? url : url.substring(0, query)).equals(urlWithoutQuery)) {
                it.remove();
            }
        }
    }

    static final class Entry {
        final Object data;
        final long storedAt = System.currentTimeMillis();

        Entry(Object data) {
            this.data = data;
        }

        boolean isYoungerThan(long seconds) {
            return System.currentTimeMillis() - storedAt < seconds * 1000;
        }
    }
}
