/*
 * Sends this module's page, click and event logs under one fixed event id. Each call sets an
 * action such as show or click, plus optional source, type and text strings, in a bundle.
 */
package com.fennomex.camera.lite.statistics;

import android.os.Bundle;

import org.lib.alexcommonproxy.AlexCommonProxy;

/** Page/click/event logger of one module; every call becomes one analytics event. */
public class Analytics {
    /**
     * This is the same number as the operation event id of the stats tracker.
     */
    private static final int EVENT_ID = 67240565;
    private final String module;

    public Analytics(String module) {
        this.module = module;
    }

    /**
     * Null fields are left out of the bundle rather than sent empty.
     */
    private void log(String name, String from, String action, String type, String extra) {
        Bundle b = new Bundle();
        b.putString("name_s", name);
        if (from != null) b.putString("from_source_s", from);
        if (action != null) b.putString("action_s", action);
        if (type != null) b.putString("type_s", type);
        if (extra != null) b.putString("text_s", extra);
        AlexCommonProxy.logEvent(module, EVENT_ID, b);
    }

    public void logShow(String name, String from) {
        log(name, from, "show", null, null);
    }

    public void logPageShow(String name, String from) {
        log(name, from, "page_show", null, null);
    }

    public void logClick(String name, String from) {
        log(name, from, "click", null, null);
    }

    public void logClick(String page, String from, String container, String name, String id, String extra) {
        // The page and container join as the type, and the id wins over extra as the text. Page
        // "home", container "banner", id null and extra "x" give type_s "home/banner" and text_s
        // "x".
        log(name, from, "click", page + (container != null ? "/" + container : ""), id != null ? id : extra);
    }

    public void logEvent(String name, String from, String type) {
        log(name, from, null, type, null);
    }

    public void logDetailedEvent(String name, String from, String action, String type) {
        log(name, from, action, type, null);
    }
}
