/*
 * Turns a category response into StickerCategory objects through StickerCategory.fromJson; it
 * serves as the handler for AnalyticsTracker.request.
 */
package com.fennomex.camera.lite.store.data.handler;

import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.executor.AnalyticsTracker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads {"data":[category, ...]} into categories.
 */
public class CategoryResponseHandler implements AnalyticsTracker.ResponseHandler<List<StickerCategory>> {
    @Override
    public List<StickerCategory> parse(JSONObject response) {
        List<StickerCategory> list = new ArrayList<>();
        JSONArray data = response.optJSONArray("data");
        // A missing data array yields an empty list rather than an error, unlike the repository's
        // requests.
        for (int i = 0; data != null && i < data.length(); i++) {
            list.add(StickerCategory.fromJson(data.optJSONObject(i)));
        }
        return list;
    }
}
