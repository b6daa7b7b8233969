/*
 * Keeps a cached count of the user's uploaded materials in one shared instance and sends delete,
 * report and topic-list requests through DataQuery. Each request returns DataQuery's long result
 * and passes its parsed value to the caller's callback, and the delete parser also lowers the
 * cached count. The count is a plain field that other code also sets, such as the list page and
 * the upload manager.
 */
package com.fennomex.camera.lite.materialugc.data;

import android.content.Context;

import com.fennomex.camera.lite.materialugc.bean.MaterialItem;
import com.fennomex.camera.lite.materialugc.bean.TopicBean;
import com.fennomex.camera.lite.query.DataQuery;

import org.core.app.base.ContextHolder;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** The user's uploaded materials on the community server: count, delete, report, upload topics. */
public class MaterialCounter {
    private static final MaterialCounter INSTANCE = new MaterialCounter();
    /**
     * instance, companion.getInstance() and getInstance() all return this one object.
     */
    public static final Supplier<MaterialCounter> instance = () -> INSTANCE;
    public static final Companion companion = new Companion();
    private int count;

    protected MaterialCounter() {
    }

    public static final class Companion {
        private Companion() {
        }

        public MaterialCounter getInstance() {
            return INSTANCE;
        }
    }

    public static MaterialCounter getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return ContextHolder.getContext();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** Deletes the user's material; the count drops on success. */
    public long query(MaterialItem item, DataQuery.DataQueryCallback<Boolean> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", item.getId());
        } catch (org.json.JSONException ignored) {
        }
        return DataQuery.post(context(), "material/delete", body, data -> {
            // Clamped at zero, so a delete parsed when the count is already 0 leaves it at 0
            // rather than -1.
            count = Math.max(0, count - 1);
            return Boolean.TRUE;
        }, callback);
    }

    /**
     * Posts the material id with the reason and free text, and the parser turns any response into
     * TRUE.
     */
    public long report(MaterialItem item, String reason, String content, DataQuery.DataQueryCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", item.getId()).put("reason", reason).put("content", content);
        } catch (org.json.JSONException ignored) {
        }
        return DataQuery.post(context(), "material/report", body, data -> Boolean.TRUE, callback);
    }

    public long loadTopics(DataQuery.DataQueryCallback callback) {
        Map<String, Object> params = new HashMap<>();
        return DataQuery.get(context(), "material/topics", params, data -> {
            List<TopicBean> list = new ArrayList<>();
            // The response data is cast to a JSONArray; a null array gives an empty list, and each
            // element becomes a TopicBean through fromJson.
            JSONArray array = (JSONArray) data;
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(TopicBean.fromJson(array.getJSONObject(i)));
            }
            return list;
        }, callback);
    }
}
