/*
 * Loads the mission list and single missions from the "community" service. The list is kept in a
 * static cache shared by every instance, and the missions whose badge was shown are stored in the
 * "square_missions" preferences. After release, an instance delivers no further callbacks.
 */
package com.fennomex.camera.lite.square.presenter;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.square.bean.Mission;

import org.core.app.base.ContextHolder;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The community server's missions ("missions", "mission?id="), with the ids whose badge was already shown. */
public class MissionRepository {
    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * Static and guarded by its own monitor, so all repositories see the last successful load.
     */
    private static final List<Mission> MISSIONS = new ArrayList<>();
    /**
     * Applies to this instance only and is never reset.
     */
    private boolean released;

    public List<Mission> getMissions() {
        synchronized (MISSIONS) {
            // Returns a copy, so callers can iterate over it while a load replaces the cache.
            return new ArrayList<>(MISSIONS);
        }
    }

    /**
     * Searches a snapshot in a linear pass and returns the first match, or null if there is none.
     */
    public Mission findMission(long id) {
        for (Mission m : getMissions()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    public void markMissionShown(long id) {
        // Key "shown_<id>". apply() writes to disk in the background.
        ContextHolder.getContext().getSharedPreferences("square_missions", Context.MODE_PRIVATE).edit()
                .putBoolean("shown_" + id, true).apply();
    }

    public boolean isMissionShown(long id) {
        // Reads false for ids that were never marked.
        return ContextHolder.getContext().getSharedPreferences("square_missions", Context.MODE_PRIVATE).getBoolean("shown_" + id, false);
    }

    public void loadMissions(Callback<List<Mission>> callback) {
        // No query parameters are sent.
        ServerApi.get(ContextHolder.getContext(), "community", "missions", null, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                // A missing "data" array gives an empty list, which still replaces the cache.
                JSONArray array = response.optJSONArray("data");
                List<Mission> list = new ArrayList<>();
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(Mission.fromJson(array.optJSONObject(i)));
                }
                // The cache is replaced on every success, even after release, so other instances
                // see the new list.
                synchronized (MISSIONS) {
                    MISSIONS.clear();
                    MISSIONS.addAll(list);
                }
                if (!released && callback != null) callback.onResult(list);
            }

            @Override
            public void onFailure(int code) {
                // A failure leaves the cache as it was and reports an empty list, not null.
                if (!released && callback != null) callback.onResult(Collections.<Mission>emptyList());
            }
        });
    }

    /** Asks the server for one mission; the callback gets null when it cannot be loaded. */
    public void fetchMission(long id, Callback<Mission> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ServerApi.get(ContextHolder.getContext(), "community", "mission", params, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                // A response without a "data" object yields null through Mission.fromJson. The
                // result is not added to the shared cache.
                if (!released && callback != null) callback.onResult(Mission.fromJson(response.optJSONObject("data")));
            }

            @Override
            public void onFailure(int code) {
                if (!released && callback != null) callback.onResult(null);
            }
        });
    }

    public void release() {
        // Requests already sent are not cancelled, but their callbacks are suppressed.
        released = true;
    }
}
