/*
 * Sends the material upload flow's events to EventTracker as clicks, shows and plain events,
 * passing the source tag along. The Companion methods forward to the static ones, and
 * onUploadClick also opens MaterialUploadActivity.
 */
package com.fennomex.camera.lite.materialugc.stats;

import android.content.Context;

import com.fennomex.camera.lite.materialugc.activities.MaterialUploadActivity;
import com.fennomex.camera.lite.stats.EventTracker;

/** Events of the material upload flow (entrances, pages, actions, exits). */
public final class MaterialUploadStats {
    public static final Companion companion = new Companion();

    private MaterialUploadStats() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** An upload entrance was tapped: logs it and opens the upload page. */
        public static void onUploadClick(Context context, String fromSource) {
            // The click is logged before the page starts, under the fixed name
            // material_upload_entrance.
            logEntranceClick("material_upload_entrance", fromSource);
            MaterialUploadActivity.start(context, fromSource);
        }

        public static void logEvent(String name, String fromSource) {
            // This logs a show, through logEntranceShow.
            logEntranceShow(name, fromSource);
        }

        public static void logPageShow(Companion self, String name, String fromSource, int mask, Object marker) {
            trackPageView(name, fromSource);
        }
    }

    public static void recordEvent(String name, String fromSource) {
        EventTracker.logEvent(name, fromSource);
    }

    public static void logEntranceClick(String name, String fromSource) {
        EventTracker.logClick(name, fromSource);
    }

    public static void logEntranceShow(String name, String fromSource) {
        EventTracker.logShow(name, fromSource);
    }

    public static void trackPageView(String name, String fromSource) {
        EventTracker.logShow(name, fromSource);
    }

    public static void trackAction(String fromSource, String action) {
        // Logged as a click on material_upload_page, with the action as EventTracker's fourth
        // argument.
        EventTracker.logClick("material_upload_page", fromSource, null, action);
    }

    public static void trackAction(String fromSource, String action, int count, long classifyId, long topicId) {
        // The count is sent as text and the two ids are joined with a colon, so 900000 and 42 give
        // "900000:42"; the nulls leave EventTracker's other slots empty.
        EventTracker.logClick("material_upload_page", fromSource, null, action, null, String.valueOf(count),
                classifyId + ":" + topicId);
    }

    public static void trackExit(String fromSource, String reason, int doneCount, int totalCount) {
        // Progress is written as done over total, so 3 of 5 uploaded gives "3/5".
        EventTracker.logEvent("material_upload_exit", fromSource, null, reason, null, doneCount + "/" + totalCount);
    }
}
