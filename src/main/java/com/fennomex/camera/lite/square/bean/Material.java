/*
 * Turns one JSON object describing a material that a mission asks entrants to use into a
 * serializable bean, including how often it has been used.
 */
package com.fennomex.camera.lite.square.bean;

import org.json.JSONObject;

import java.io.Serializable;

/** A material a mission asks entrants to use. */
public class Material implements Serializable {
    public long id;
    public String desc;
    public String thumbnailUrl;
    public String highDensityUrl;
    public int usedTimes;

    public static Material fromJson(JSONObject o) {
        Material m = new Material();
        // Absent or non-numeric values give 0 for id and usedTimes through optLong and optInt.
        m.id = o.optLong("id");
        m.desc = o.optString("desc");
        m.thumbnailUrl = o.optString("thumbnail_url");
        m.highDensityUrl = o.optString("high_density_url");
        m.usedTimes = o.optInt("used_times");
        return m;
    }
}
