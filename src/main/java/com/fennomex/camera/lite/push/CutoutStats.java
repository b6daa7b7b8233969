package com.fennomex.camera.lite.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennomex.camera.lite.cutout.data.EditSession;
import com.fennomex.camera.lite.store.StoreEntry;

import org.core.app.base.ContextHolder;

/**
 * State of the current cut-out start: how many cut-outs the user has begun (kept across runs), the
 * store entry it came from and the mission session it serves, if any.
 */
public final class CutoutStats {
    private static StoreEntry pendingEntry;
    private static EditSession editSession;

    private CutoutStats() {
    }

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("cutout_stats", Context.MODE_PRIVATE);
    }

    /** A cut-out starts with no store entry and no mission. */
    public static void record() {
        pendingEntry = null;
        editSession = null;
        prefs().edit().putInt("cutout_count", getCutoutCount() + 1).apply();
    }

    public static void record(StoreEntry entry) {
        record();
        pendingEntry = entry;
    }

    public static void record(EditSession session) {
        editSession = session;
    }

    public static void reset() {
        pendingEntry = null;
        editSession = null;
    }

    public static StoreEntry getPendingEntry() {
        return pendingEntry;
    }

    public static EditSession getEditSession() {
        return editSession;
    }

    public static int getCutoutCount() {
        return prefs().getInt("cutout_count", 0);
    }

    public static int getStatsValue() {
        return getCutoutCount();
    }

    public static int getTrackingValue() {
        return getCutoutCount();
    }
}
