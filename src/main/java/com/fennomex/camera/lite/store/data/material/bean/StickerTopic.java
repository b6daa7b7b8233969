/*
 * A topic read from JSON together with its items. Each item is parsed with the topic's id and the
 * given category as fallbacks, so items take those values unless they carry their own.
 */
package com.fennomex.camera.lite.store.data.material.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A titled group of materials inside one store category. */
public class StickerTopic implements Serializable {
    private int id;
    private String title;
    private String desc;
    private String iconUrl;
    private String bannerUrl;
    private List<MaterialItem> items;

    public StickerTopic(int id, String title, String desc, String iconUrl, String bannerUrl, List<MaterialItem> items) {
        this.id = id;
        // optString never returns null, so this only matters for direct construction.
        this.title = title == null ? "" : title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
        // The list is stored as given, not copied.
        this.items = items;
    }

    public static StickerTopic fromJson(JSONObject o, int categoryId) {
        int id = o.optInt("id");
        List<MaterialItem> items = new ArrayList<>();
        JSONArray array = o.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            // For topic 12 in category 4, an item without topic_id or category_id gets 12 and 4.
            items.add(MaterialItem.fromJson(array.optJSONObject(i), id, categoryId));
        }
        return new StickerTopic(id, o.optString("title"), o.optString("desc"), o.optString("icon_url"),
                o.optString("banner_url"), items);
    }

    public int getId() {
        return id;
    }

    /**
     * The same id, widened to long.
     */
    public long getTopicId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public List<MaterialItem> getItems() {
        return items;
    }
}
