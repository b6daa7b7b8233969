/*
 * Hands out SharedPreferences by file name through the fetcher set in init, and keeps each fetched
 * instance in a static map when the options ask for caching. init must run before the first
 * lookup, because fetcher starts out null. With the default options, cacheFiles is true.
 */
package com.fennomex.camera.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennomex.camera.common.utils.SharedPrefOptions;

import java.util.HashMap;
import java.util.Map;

/** Serves every getSharedPreferences call of the app; the real files come from the fetcher. */
public class MockedSharedPreferencesMgr {
    private static SharedPrefOptions options = SharedPrefOptions.get();
    private static RealSharedPrefFetcher fetcher;
    /**
     * Keyed by name only, so a later call with the same name gets the first instance, whatever
     * mode it passes.
     */
    private static final Map<String, SharedPreferences> cache = new HashMap<>();

    public interface RealSharedPrefFetcher {
        SharedPreferences getFileSharedPreferences(Context context, String file, int mode);
    }

    public static void init(SharedPrefOptions opts, RealSharedPrefFetcher realFetcher) {
        options = opts;
        fetcher = realFetcher;
    }

    /**
     * Synchronized so the check, the fetch and the put happen as one step, and two threads never
     * fetch the same file separately.
     */
    public static synchronized SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        SharedPreferences prefs = options.cacheFiles ? cache.get(name) : null;
        if (prefs == null) {
            prefs = fetcher.getFileSharedPreferences(context, name, mode);
            if (options.cacheFiles) cache.put(name, prefs);
        }
        return prefs;
    }
}
