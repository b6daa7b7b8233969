/*
 * Keeps saved sticker entries, one per line, in a single preferences string. add prepends an
 * entry, and getPaths splits the string and returns each entry's path part. Both methods are
 * synchronized on the class, so their read-modify-write steps never interleave.
 */
package com.fennomex.camera.lite.store.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.fennomex.camera.lite.MainApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers the user saved from the cut-out editor, newest first, kept in preferences as
 * "path|uri" lines.
 */
public class LocalStickerStore {
    private static final String PREFS = "local_stickers";
    private static final String KEY = "items";

    private static SharedPreferences prefs() {
        return MainApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized void add(String path, Uri uri) {
        String stored = prefs().getString(KEY, "");
        String line = path + "|" + (uri == null ? "" : uri.toString());
        // Prepending keeps the newest first. For example, adding path b with no uri to stored
        // "a|u1" gives "b|", a newline, then "a|u1".
        prefs().edit().putString(KEY, stored.isEmpty() ? line : line + "\n" + stored).apply();
    }

    public static synchronized List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        for (String line : prefs().getString(KEY, "").split("\n")) {
            if (!line.isEmpty()) {
                // The text before the first '|' is the path. An empty stored string splits into
                // one empty line, which is skipped.
                paths.add(line.substring(0, line.indexOf('|')));
            }
        }
        return paths;
    }
}
