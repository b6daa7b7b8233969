// Stand-in for the dialog library's tracker of live dialog activities: counts instances per class.
package com.vision.lib.tracker;

import java.util.HashMap;
import java.util.Map;

public class ActivityTracker {
    private static final Map<Class<?>, Integer> alive = new HashMap<>();

    public static synchronized void onCreated(Class<?> clazz) {
        alive.put(clazz, count(clazz) + 1);
    }

    public static synchronized void onDestroyed(Class<?> clazz) {
        int n = count(clazz) - 1;
        if (n > 0) {
            alive.put(clazz, n);
        } else {
            alive.remove(clazz);
        }
    }

    public static synchronized int count(Class<?> clazz) {
        Integer n = alive.get(clazz);
        return n == null ? 0 : n;
    }
}
