/*
 * Reads the JSON declaration asset into memory, parses it with org.json and fills a new
 * ExposedDataWrapper with texts, modules, description lines and data items in document order. Any
 * read or parse failure is swallowed, so callers always get a wrapper carrying the feature id,
 * possibly with fewer modules than declared.
 */
package com.zalrelin.manager.utils;

import android.content.Context;

import com.zalrelin.manager.api.ExposedDataWrapper;
import com.zalrelin.manager.api.GdprModule;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Builds the consent screen's data from the app's declaration in the asset
 * "fantasy/exposed_data_<appId>.json": {title, subTitle, positiveButton, negativeButton,
 * modules: [{id, necessary, desc: [..], data: [{id, desc, unnecessary}]}]}. Without the asset the
 * wrapper has no modules.
 */
public final class ExposedDataUtils {
    private ExposedDataUtils() {
    }

    public static ExposedDataWrapper createWrapper(Context context, String featureId, String appId) {
        ExposedDataWrapper wrapper = ExposedDataWrapper.getInstance().setFeatureId(featureId);
        // The asset name is built from appId alone; featureId only labels the wrapper, so one
        // declaration can serve several features.
        try (InputStream in = context.getAssets().open("fantasy/exposed_data_" + appId + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            // optString with a null fallback leaves absent texts null rather than empty.
            wrapper.setTitle(json.optString("title", null)).setSubTitle(json.optString("subTitle", null))
                    .setPositiveButton(json.optString("positiveButton", null))
                    .setNegativeButton(json.optString("negativeButton", null));
            JSONArray modules = json.optJSONArray("modules");
            for (int i = 0; modules != null && i < modules.length(); i++) {
                JSONObject m = modules.getJSONObject(i);
                GdprModule module = new GdprModule();
                // A module without an id throws JSONException; the catch ends parsing there,
                // keeping modules already added and dropping the rest.
                module.setModuleId(m.getString("id"));
                module.setNecessary(m.optBoolean("necessary"));
                JSONArray desc = m.optJSONArray("desc");
                for (int j = 0; desc != null && j < desc.length(); j++) {
                    module.getModuleDesc().add(desc.getString(j));
                }
                JSONArray data = m.optJSONArray("data");
                for (int j = 0; data != null && j < data.length(); j++) {
                    JSONObject d = data.getJSONObject(j);
                    GdprModule.ModuleData item = new GdprModule.ModuleData();
                    item.id = d.getString("id");
                    // The one-argument optString gives an empty string for a missing desc, and
                    // optBoolean gives false for a missing flag.
                    item.desc = d.optString("desc");
                    item.unnecessary = d.optBoolean("unnecessary");
                    module.getDataList().add(item);
                }
                // The module is added only after its items are parsed, so a failure inside it
                // drops the whole module.
                wrapper.getModuleList().add(module);
            }
        } catch (Exception ignored) {
        }
        return wrapper;
    }
}
