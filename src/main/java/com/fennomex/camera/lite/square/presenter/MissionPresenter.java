/*
 * Backs one mission's page. It loads the mission by id through DataQuery, keeps at most one load
 * in flight, holds the mission set by the page, and hands sharing and starting the mission to
 * SquareShareHelper and the host app's configuration.
 */
package com.fennomex.camera.lite.square.presenter;

import android.app.Activity;
import android.content.Context;

import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.square.SquareAppInfo;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.share.SquareShareHelper;

import org.core.app.base.ContextHolder;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** One mission's page: loads it ("mission?id="), shares it and starts taking part in it. */
public class MissionPresenter {
    private final long missionId;
    private Mission mission;
    /**
     * Set to -1 whenever no load is pending.
     */
    private long requestId = -1;

    public MissionPresenter(long missionId) {
        this.missionId = missionId;
    }

    /**
     * Cancels any earlier load first, so only the newest request can answer. The result goes only
     * to the callback, and the page must call setMission to keep it.
     */
    public void load(DataQuery.DataQueryCallback<Mission> callback) {
        cancel();
        Map<String, Object> params = new HashMap<>();
        params.put("id", missionId);
        requestId = DataQuery.get(ContextHolder.getContext(), "mission", params, data -> {
            Mission m = Mission.fromJson((JSONObject) data);
            // Mission.fromJson returns null for a missing object; throwing here keeps a null from
            // being handed on as a result.
            if (m == null) throw new IllegalStateException("no mission");
            return m;
        }, callback);
    }

    public void cancel() {
        // Only positive ids are cancelled, and the field is reset in every case.
        if (requestId > 0) DataQuery.cancel(new long[]{requestId});
        requestId = -1;
    }

    public void setMission(Mission mission) {
        this.mission = mission;
    }

    public Mission getMission() {
        return mission;
    }

    public long getMissionId() {
        return missionId;
    }

    public void shareMission(Context context, Mission mission) {
        // A null mission is ignored.
        if (mission != null) SquareShareHelper.shareMission(context, mission);
    }

    /** Starts the editor for taking part, as the host app configures it. */
    public void openMission(Context context, Mission mission) {
        SquareAppInfo.IConfiguration config = SquareAppInfo.getConfiguration();
        // Does nothing unless there is a mission, the host app has set a configuration, and the
        // context is an Activity.
        if (mission != null && config != null && context instanceof Activity) {
            config.startMission((Activity) context, mission);
        }
    }
}
