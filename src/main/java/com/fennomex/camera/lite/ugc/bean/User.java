/*
 * Parses community user records from JSON objects and arrays into plain serialisable fields.
 */
package com.fennomex.camera.lite.ugc.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A community user as shown on cards: id, name, avatar. */
public class User implements Serializable {
    public long id;
    public String name;
    public String headUrl;

    /**
     * A null object gives null. Missing keys give id 0 and empty strings, which are the optLong
     * and optString defaults.
     */
    public static User fromJson(JSONObject o) {
        if (o == null) {
            return null;
        }
        User u = new User();
        u.id = o.optLong("id");
        u.name = o.optString("name");
        u.headUrl = o.optString("head_url");
        return u;
    }

    public static List<User> listFromJson(JSONArray array) {
        List<User> list = new ArrayList<>();
        // A null array gives an empty list. An entry that is not a JSON object becomes a null
        // element.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(fromJson(array.optJSONObject(i)));
        }
        return list;
    }
}
