// Stand-in for the maker's network page tracker: counts the API pages requested.
package org.net.api.tracker;

import java.util.HashMap;
import java.util.Map;

public final class PageTracker {
    private static final Map<String, Integer> counts = new HashMap<>();

    private PageTracker() {
    }

    public static synchronized void trackPage(String page) {
        Integer n = counts.get(page);
        counts.put(page, n == null ? 1 : n + 1);
    }

    public static synchronized int getCount(String page) {
        Integer n = counts.get(page);
        return n == null ? 0 : n;
    }
}
