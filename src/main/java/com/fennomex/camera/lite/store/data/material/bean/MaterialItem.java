/*
 * A material record whose fields come from the server through fromJson or are copied from another
 * item. Afterwards only the download state, local path and price can change. getPath picks the
 * file to use, preferring the downloaded copy over the listed image path.
 */
package com.fennomex.camera.lite.store.data.material.bean;

import org.json.JSONObject;

import java.io.Serializable;

/** One downloadable store material (sticker, background, text) as listed by the store server. */
public class MaterialItem implements Serializable {
    private String id;
    private int topicId;
    private String name;
    private int categoryId;
    private String iconUrl;
    private String previewUrl;
    private String downloadUrl;
    private String sourceName;
    private String imagePath;
    private boolean downloaded;
    private String localPath;
    private MaterialType type;
    private int price;

    public MaterialItem(String id, int topicId, String name, int categoryId, String iconUrl, String previewUrl,
                        String downloadUrl, String sourceName, String imagePath, boolean downloaded,
                        String localPath, MaterialType type, int price) {
        this.id = id;
        this.topicId = topicId;
        this.name = name;
        this.categoryId = categoryId;
        this.iconUrl = iconUrl;
        this.previewUrl = previewUrl;
        this.downloadUrl = downloadUrl;
        this.sourceName = sourceName;
        this.imagePath = imagePath;
        this.downloaded = downloaded;
        this.localPath = localPath;
        this.type = type;
        this.price = price;
    }

    /**
     * Copies field by field; the strings and the enum are immutable, so later changes to either
     * item do not affect the other.
     */
    public MaterialItem(MaterialItem o) {
        this(o.id, o.topicId, o.name, o.categoryId, o.iconUrl, o.previewUrl, o.downloadUrl, o.sourceName,
                o.imagePath, o.downloaded, o.localPath, o.type, o.price);
    }

    /**
     * topicId and categoryId are fallbacks for items nested in a topic or category response. Every
     * parsed item starts out not downloaded, with no local path.
     */
    public static MaterialItem fromJson(JSONObject o, int topicId, int categoryId) {
        MaterialType type = MaterialType.NORMAL;
        try {
            // The name must match a constant exactly: "VIP" gives VIP, while "vip" or an unknown
            // name throws and leaves NORMAL.
            type = MaterialType.valueOf(o.optString("type", "NORMAL"));
        } catch (IllegalArgumentException ignored) {
        }
        // The item's own keys take precedence over the passed ids: with no topic_id in the item
        // and topicId 12 passed, the item gets 12.
        return new MaterialItem(o.optString("id"), o.optInt("topic_id", topicId), o.optString("name"),
                o.optInt("category_id", categoryId), o.optString("icon_url"), o.optString("preview_url"),
                o.optString("download_url"), o.optString("source_name"), o.optString("image_path"), false,
                null, type, o.optInt("price"));
    }

    public String getId() {
        return id;
    }

    public String getMaterialId() {
        return id;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    /** The image on the device: the downloaded file once there is one. */
    public String getImagePath() {
        return getPath();
    }

    public String getPath() {
        // With imagePath "a.png" and no local path this returns "a.png"; after
        // setLocalPath("/f/x") it returns "/f/x".
        return localPath != null ? localPath : imagePath;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        // StickerDownloader sets this together with the local path after a successful copy.
        this.downloaded = downloaded;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public MaterialType getType() {
        return type;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
