/*
 * Holds the user's moment count in memory and sends reports on moments to the community server.
 */
package com.fennomex.camera.lite.square.data;

import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.square.bean.Artifact;

import org.core.app.base.ContextHolder;
import org.json.JSONObject;

/** The user's moments on the community server: their count and reports on others' moments. */
public class SquareCounter {
    /**
     * The single shared instance. The constructor is protected, so code outside the package and
     * subclasses cannot create another one.
     */
    private static final SquareCounter INSTANCE = new SquareCounter();
    /**
     * Held only in memory. UserWorkFragment overwrites it with the server's "total" on every page
     * it loads.
     */
    private int count;

    protected SquareCounter() {
    }

    public static SquareCounter getInstance() {
        return INSTANCE;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Posts the artifact id, reason and description to "moment/report" and returns DataQuery's
     * request id. The parser maps any response to TRUE, so a success callback only means the
     * request went through.
     */
    public long reportMoment(Artifact artifact, String reason, String description, DataQuery.DataQueryCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", artifact.id).put("reason", reason).put("content", description);
        } catch (org.json.JSONException ignored) {
        }
        return DataQuery.post(ContextHolder.getContext(), "moment/report", body, data -> Boolean.TRUE, callback);
    }
}
