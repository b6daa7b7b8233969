/*
 * Turns one page of photo results into MaterialItem objects; it serves as the handler for
 * AnalyticsTracker.request.
 */
package com.fennomex.camera.lite.store.data.handler;

import android.content.Context;

import com.fennomex.camera.lite.store.data.executor.AnalyticsTracker;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads {"data":[photo, ...]} into materials.
 */
public class PagedResponseHandler implements AnalyticsTracker.ResponseHandler<List<MaterialItem>> {
    public PagedResponseHandler(Context context) {
    }

    @Override
    public List<MaterialItem> parse(JSONObject response) {
        List<MaterialItem> list = new ArrayList<>();
        JSONArray data = response.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            // Both fallback ids are 0, so a photo without topic_id or category_id gets 0 for them.
            list.add(MaterialItem.fromJson(data.optJSONObject(i), 0, 0));
        }
        return list;
    }
}
