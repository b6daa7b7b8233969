/*
 * A store topic built from JSON, with its materials parsed through StoreMaterial.fromJson. It is
 * Serializable, and its materials are too, through MaterialItem.
 */
package com.fennomex.camera.lite.store.data.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A store topic with its banner, author and materials. */
public class TopicDetail implements Serializable {
    private Integer topicId;
    private String title;
    private String bannerUrl;
    private String author;
    private List<StoreMaterial> materials = new ArrayList<>();

    public static TopicDetail fromJson(JSONObject o) {
        TopicDetail d = new TopicDetail();
        // The field is an Integer so that a missing topic_id reads as null rather than 0. A
        // present but non-numeric value gives 0.
        d.topicId = o.has("topic_id") ? o.optInt("topic_id") : null;
        d.title = o.optString("title");
        d.bannerUrl = o.optString("banner_url");
        d.author = o.optString("author");
        JSONArray a = o.optJSONArray("materials");
        // A missing materials array leaves the list empty, never null.
        for (int i = 0; a != null && i < a.length(); i++) {
            d.materials.add(StoreMaterial.fromJson(a.optJSONObject(i)));
        }
        return d;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getAuthor() {
        return author;
    }

    public List<StoreMaterial> getMaterials() {
        return materials;
    }
}
