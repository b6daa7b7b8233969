/*
 * Turns one JSON object describing a mission prize into a serializable bean with a name, a
 * description and two image URLs.
 */
package com.fennomex.camera.lite.square.bean;

import org.json.JSONObject;

import java.io.Serializable;

/** A prize of a mission. */
public class Award implements Serializable {
    public String name;
    public String desc;
    public String thumbnailUrl;
    public String highDensityUrl;

    /**
     * Keys that are absent come back as empty strings from optString, so no field is left null by
     * this call.
     */
    public static Award fromJson(JSONObject o) {
        Award a = new Award();
        a.name = o.optString("name");
        a.desc = o.optString("desc");
        a.thumbnailUrl = o.optString("thumbnail_url");
        a.highDensityUrl = o.optString("high_density_url");
        return a;
    }
}
