/*
 * Persists MaterialBean records in a private preferences file keyed by material id, each stored as
 * JSON with category_id, local_path and unlock. findMaterial parses a record back and save writes
 * one with apply. getOrCreate returns the stored record or a fresh bean, so a caller can change
 * one field and save without losing the others.
 */
package com.fennomex.camera.lite.store.material;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** Local records of downloaded/unlocked store materials ("store_materials" preferences, one JSON per id). */
public final class MaterialManager {
    private MaterialManager() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("store_materials", Context.MODE_PRIVATE);
    }

    public static MaterialBean findMaterial(Context context, String id) {
        String json = prefs(context).getString(id, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            MaterialBean bean = new MaterialBean();
            bean.id = id;
            bean.categoryId = o.optInt("category_id");
            // save omits a null localPath, because put with null removes the key; this fallback
            // reads it back as null.
            bean.localPath = o.optString("local_path", null);
            // A missing unlock key reads as false.
            bean.isUnLock = o.optBoolean("unlock");
            return bean;
        } catch (JSONException e) {
            // Unparsable stored text counts as no record, so getOrCreate starts again from a new
            // bean.
            return null;
        }
    }

    public static void save(Context context, MaterialBean bean) {
        try {
            JSONObject o = new JSONObject().put("category_id", bean.categoryId).put("local_path", bean.localPath)
                    .put("unlock", Boolean.TRUE.equals(bean.isUnLock));
            prefs(context).edit().putString(bean.id, o.toString()).apply();
        } catch (JSONException ignored) {
        }
    }

    public static MaterialBean getOrCreate(Context context, String id, int categoryId) {
        MaterialBean bean = findMaterial(context, id);
        if (bean == null) {
            bean = new MaterialBean();
            bean.id = id;
            bean.categoryId = categoryId;
        }
        return bean;
    }
}
