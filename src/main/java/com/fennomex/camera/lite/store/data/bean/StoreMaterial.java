/*
 * A store material that also carries a thumbnail, tag name, description, owner and topic, read
 * from a store JSON object. The base MaterialItem gets the thumbnail as its icon and fixed
 * defaults for everything else.
 */
package com.fennomex.camera.lite.store.data.bean;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.material.bean.MaterialType;

import org.json.JSONObject;

/** A store material with its detail page data (thumbnail, tag, description). */
public class StoreMaterial extends MaterialItem {
    private String thumbnailUrl;
    private String tagName;
    private String description;
    private long ownerId;
    private int topicId;

    public StoreMaterial(String id, int categoryId, String name, String thumbnailUrl, String previewUrl,
                         String downloadUrl, String tagName, String description, int price) {
        // The base gets topic id 0, an empty source and image path, not downloaded, no local file
        // and NORMAL type, so getPath returns "" until a local path is set.
        super(id, 0, name, categoryId, thumbnailUrl, previewUrl, downloadUrl, "", "", false, null,
                MaterialType.NORMAL, price);
        this.thumbnailUrl = thumbnailUrl;
        this.tagName = tagName;
        this.description = description;
    }

    public static StoreMaterial fromJson(JSONObject o) {
        StoreMaterial m = new StoreMaterial(o.optString("id"), o.optInt("category_id"), o.optString("name"),
                o.optString("thumbnail_url"), o.optString("preview_url"), o.optString("download_url"),
                o.optString("tag_name"), o.optString("description"), o.optInt("price"));
        m.ownerId = o.optLong("owner_id");
        // Owner and topic are set only here; a material built with the constructor keeps both at
        // 0.
        m.topicId = o.optInt("topic_id");
        return m;
    }

    public String getResourceId() {
        return getId();
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTagName() {
        return tagName;
    }

    public String getDescription() {
        return description;
    }

    /**
     * This hides the base topic id, which is always 0 for this class, and returns the one read
     * from JSON instead.
     */
    @Override
    public int getTopicId() {
        return topicId;
    }

    public long getOwnerId() {
        return ownerId;
    }
}
