/*
 * Builds and sends analytics events through a logger for the "camera" module. Raw events go
 * straight through log with a bundle the caller made. Named events go through send, which puts the
 * name and each given value into a fresh bundle and sends it under EVENT_OPERATION. The many
 * public named methods differ only in name: each hands its arguments to send unchanged.
 */
package com.fennomex.camera.lite.stats;

import android.os.Bundle;

import org.alex.analytics.AlexAnalytics;
import org.alex.analytics.sdk.event.logger.EventLogger;

/**
 * The app's event log. Every named event goes out as one operation event whose bundle holds the
 * name and the given values in order (from_source, container, type, ...), null values left out.
 */
public class EventTracker {
    public static final int EVENT_OPERATION = 67240565;
    /**
     * Key stems are chosen by argument position; the value's type adds the suffix.
     */
    private static final String[] KEYS = {"from_source", "container", "type", "style", "flag", "text", "trigger",
            "result_code", "url", "position", "extra"};

    public static void log(int eventId, Bundle params) {
        // A logger is created and prepared on each call, and prepare runs before log. A null
        // bundle is replaced by an empty one.
        EventLogger logger = AlexAnalytics.forModule("camera").createLogger();
        logger.prepare();
        logger.log(eventId, params == null ? new Bundle() : params);
    }

    public static void logEvent(int eventId, Bundle params) {
        log(eventId, params);
    }

    private static void send(String name, Object... values) {
        Bundle b = new Bundle();
        b.putString("name_s", name);
        // The null check covers a null varargs array, as in logEvent("x", (Object[]) null), which
        // sends the name alone.
        for (int i = 0; values != null && i < values.length; i++) {
            Object v = values[i];
            // Positions past the last key all map to "extra". With 13 values, the 11th to 13th
            // share extra, and for the same type the last one wins.
            String key = KEYS[Math.min(i, KEYS.length - 1)];
            // Booleans get _b, any Number becomes a long under _l (2.7 turns into 2), and other
            // non-null values go in as strings under _s. A null is skipped but still uses up its
            // key. Example: logClick("save", "editor", null, 3) gives name_s=save,
            // from_source_s=editor and type_l=3.
            if (v instanceof Boolean) b.putBoolean(key + "_b", (Boolean) v);
            else if (v instanceof Number) b.putLong(key + "_l", ((Number) v).longValue());
            else if (v != null) b.putString(key + "_s", String.valueOf(v));
        }
        log(EVENT_OPERATION, b);
    }

    /**
     * From here to the end, each named method is a plain alias for send.
     */
    public static void logEvent(String name, Object... values) {
        send(name, values);
    }

    public static void logClick(String name, Object... values) {
        send(name, values);
    }

    public static void logShow(String name, Object... values) {
        send(name, values);
    }

    public static void logAction(String name, Object... values) {
        send(name, values);
    }

    public static void logAssetEvent(String name, Object... values) {
        send(name, values);
    }

    public static void logCardShow(String name, Object... values) {
        send(name, values);
    }

    public static void logClickEvent(String name, Object... values) {
        send(name, values);
    }

    public static void logDuration(String name, Object... values) {
        send(name, values);
    }

    public static void logDurationEvent(String name, Object... values) {
        send(name, values);
    }

    public static void logFunctionClick(String name, Object... values) {
        send(name, values);
    }

    public static void logOperation(String name, Object... values) {
        send(name, values);
    }

    public static void logPage(String name, Object... values) {
        send(name, values);
    }

    public static void logPageAction(String name, Object... values) {
        send(name, values);
    }

    public static void logPageDuration(String name, Object... values) {
        send(name, values);
    }

    public static void logPageEvent(String name, Object... values) {
        send(name, values);
    }

    public static void logPageShow(String name, Object... values) {
        send(name, values);
    }

    public static void logPageShown(String name, Object... values) {
        send(name, values);
    }

    public static void logPageView(String name, Object... values) {
        send(name, values);
    }

    public static void logSelect(String name, Object... values) {
        send(name, values);
    }

    public static void logSwitchChanged(String name, Object... values) {
        send(name, values);
    }

    public static void logTimelineEvent(String name, Object... values) {
        send(name, values);
    }

    public static void report(String name, Object... values) {
        send(name, values);
    }

    public static void reportClick(String name, Object... values) {
        send(name, values);
    }

    public static void reportView(String name, Object... values) {
        send(name, values);
    }

    public static void trackButtonEvent(String name, Object... values) {
        send(name, values);
    }

    public static void trackEvent(String name, Object... values) {
        send(name, values);
    }

    public static void trackPage(String name, Object... values) {
        send(name, values);
    }

    public static void trackPageEvent(String name, Object... values) {
        send(name, values);
    }

    public static void trackSwitchChange(String name, Object... values) {
        send(name, values);
    }

    public static void trackToggle(String name, Object... values) {
        send(name, values);
    }
}
