package com.fennomex.camera.lite.edit.main;

import android.os.Bundle;

/**
 * Collects what the user did in one editor session (tools saved, filter, crop ratio, adjust items)
 * as key/value pairs; the editor sends and clears them when the photo is saved.
 */
public class EditAnalytics {
    private static final EditAnalytics INSTANCE = new EditAnalytics();
    private final Bundle session = new Bundle();

    public static EditAnalytics getInstance() {
        return INSTANCE;
    }

    private synchronized void log(String key, String value) {
        String prev = session.getString(key);
        session.putString(key, prev == null ? value : prev + "," + value);
    }

    public void logFeature(String feature) {
        log("feature_s", feature);
    }

    public void logEditApplied(String tool) {
        log("feature_s", tool);
    }

    public void logToolSaved(String tool) {
        log("feature_s", tool);
    }

    public void trackTool(String tool) {
        log("feature_s", tool);
    }

    public void logEditDetail(String detail) {
        log("detail_s", detail);
    }

    public void logAdjustItem(String item) {
        log("adjust_s", item);
    }

    public void logCropRatio(String ratio) {
        log("crop_ratio_s", ratio);
    }

    public void logFilterId(String id) {
        log("filter_id_s", id);
    }

    public void logFilterApplied(String id) {
        log("filter_id_s", id);
    }

    public void recordBlurType(String type) {
        log("blur_type_s", type);
    }

    public void recordPosterSaved(String id) {
        log("poster_id_s", id);
    }

    public void trackStyle(String style) {
        log("text_style_s", style);
    }

    /** Returns the session so far and starts a new one. */
    public synchronized Bundle drainSession() {
        Bundle copy = new Bundle(session);
        session.clear();
        return copy;
    }
}
