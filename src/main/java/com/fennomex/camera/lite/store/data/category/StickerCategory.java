/*
 * A category tree node read from JSON; its children are parsed recursively by the same method. The
 * constructor makes sure neither name is null. Id and display name each have two getters that
 * return the same value.
 */
package com.fennomex.camera.lite.store.data.category;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A store category (a tab): its id, type, names and optional sub-categories. */
public class StickerCategory implements Serializable {
    private int id;
    private int type;
    private String name;
    private String displayName;
    private List<StickerCategory> children;

    public StickerCategory(int id, String name, List<StickerCategory> children) {
        this(id, id, name, name, children);
    }

    public StickerCategory(int id, int type, String name, String displayName, List<StickerCategory> children) {
        this.id = id;
        this.type = type;
        this.name = name == null ? "" : name;
        // An absent display_name arrives as "" from optString, so it falls back to the name:
        // {"id":3,"name":"Cute"} gives the display name Cute.
        this.displayName = displayName == null || displayName.isEmpty() ? this.name : displayName;
        this.children = children;
    }

    public static StickerCategory fromJson(JSONObject o) {
        // fromJson always produces a non-null children list, possibly empty; callers of the
        // constructor may still pass null.
        List<StickerCategory> children = new ArrayList<>();
        JSONArray array = o.optJSONArray("children");
        for (int i = 0; array != null && i < array.length(); i++) {
            children.add(fromJson(array.optJSONObject(i)));
        }
        int id = o.optInt("id");
        // When the type key is absent, the type falls back to the id, the same as with the short
        // constructor.
        return new StickerCategory(id, o.optInt("type", id), o.optString("name"), o.optString("display_name"), children);
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<StickerCategory> getChildren() {
        return children;
    }
}
