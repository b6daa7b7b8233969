/*
 * Holds one uploaded material built from a server JSON object. It tracks the user's like state and
 * can convert itself for the store's detail page. Apart from the like setter, the fields are fixed
 * after fromJson.
 */
package com.fennomex.camera.lite.materialugc.bean;

import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.ugc.bean.User;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A material uploaded by a user, as shown in the feed and the user's works. */
public class MaterialItem implements Serializable {
    private long id;
    private long statId;
    private String statTag;
    private String bannerUrl;
    private String downloadUrl;
    /**
     * 1 when the JSON omits image_ratio.
     */
    private double imageRatio = 1;
    private String keyword;
    private int coinPrize;
    private int categoryId;
    private int likeCount;
    private boolean liked;
    private boolean mine;
    private User user;
    /**
     * Starts empty; fromJson replaces it with the parsed list.
     */
    private List<User> likeUsers = new ArrayList<>();

    public MaterialItem(long id) {
        this.id = id;
    }

    /**
     * Missing keys fall back to optX defaults: 0 for numbers, false for booleans, "" for strings,
     * and 1 for image_ratio.
     */
    public static MaterialItem fromJson(JSONObject o) {
        MaterialItem m = new MaterialItem(o.optLong("id"));
        m.statId = o.optLong("stat_id");
        m.statTag = o.optString("stat_tag");
        m.bannerUrl = o.optString("banner_url");
        m.downloadUrl = o.optString("download_url");
        m.imageRatio = o.optDouble("image_ratio", 1);
        m.keyword = o.optString("keyword");
        m.coinPrize = o.optInt("coin_prize");
        m.categoryId = o.optInt("category_id");
        m.likeCount = o.optInt("like_count");
        m.liked = o.optBoolean("liked");
        m.mine = o.optBoolean("mine");
        // Absent user or like_users entries pass null to the User parsers.
        m.user = User.fromJson(o.optJSONObject("user"));
        m.likeUsers = User.listFromJson(o.optJSONArray("like_users"));
        return m;
    }

    public long getId() {
        return id;
    }

    public long getStatId() {
        return statId;
    }

    public String getStatTag() {
        return statTag;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public double getImageRatio() {
        return imageRatio;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCoinPrize() {
        return coinPrize;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Returns the held list itself, so changes made through it change this item.
     */
    public List<User> getLikeUsers() {
        return likeUsers;
    }

    public User getUser() {
        return user;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isMine() {
        return mine;
    }

    /** Records the user's like or unlike and moves the count with it. */
    public void setILike(boolean like) {
        // A call that repeats the current state changes nothing.
        if (like != liked) {
            // Liking at 5 gives 6; unliking at 0 stays at 0 instead of going negative.
            likeCount = Math.max(0, likeCount + (like ? 1 : -1));
            liked = like;
        }
    }

    /** The same material as the store's detail page takes it. */
    public StoreMaterial toStoreMaterial() {
        // The id becomes a string, and the banner serves as both thumbnail and preview. The
        // keyword is used as both name and tag, the description is empty, and the price is the
        // coin prize.
        return new StoreMaterial(String.valueOf(id), categoryId, keyword, bannerUrl, bannerUrl, downloadUrl,
                keyword, "", coinPrize);
    }
}
