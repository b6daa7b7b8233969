/*
 * Records which consents exist in a private preferences file. Each key is moduleId, an underscore
 * and dataId, and its value is the source. Writes use apply, so they return before reaching disk,
 * and contains checks only whether a key exists.
 */
package com.zalrelin.core.dao;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Stores consent records in preferences, one key per "moduleId_dataId" holding the record's source.
 */
public class ConsentStorage {
    private final SharedPreferences prefs;

    public ConsentStorage(Context context) {
        prefs = context.getSharedPreferences("fantasy_consent_records", Context.MODE_PRIVATE);
    }

    public void record(String moduleId, String dataId, int source) {
        prefs.edit().putInt(moduleId + "_" + dataId, source).apply();
    }

    /**
     * Writes every model through one editor and one apply. A later model with the same key
     * overwrites an earlier one.
     */
    public void insertAll(List<FantasyModel> models) {
        SharedPreferences.Editor editor = prefs.edit();
        for (FantasyModel m : models) {
            editor.putInt(m.moduleId + "_" + m.dataId, m.source);
        }
        editor.apply();
    }

    public boolean contains(String moduleId, String dataId) {
        // Tells nothing about the stored source value, only that the key is present.
        return prefs.contains(moduleId + "_" + dataId);
    }
}
