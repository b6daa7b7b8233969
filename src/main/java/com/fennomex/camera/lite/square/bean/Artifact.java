/*
 * Model of a community work built from server JSON by fromJson: its mission, author, image URLs,
 * likes and tags. getTagBeans pairs the parallel tag name and id lists into TagBean objects.
 */
package com.fennomex.camera.lite.square.bean;

import com.fennomex.camera.lite.ugc.bean.User;
import com.l.camera.lite.business.tag.TagBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A work (moment) posted to the community, usually for a mission. */
public class Artifact implements Serializable {
    public long id;
    public Mission mission;
    public User author;
    public String thumbnailUrl;
    public String highDensityUrl;
    /**
     * Width-to-height ratio. fromJson defaults it to 1 when the key is missing.
     */
    public double whRatio;
    public int likeTimes;
    public boolean iLike;
    public List<User> likePeoples = new ArrayList<>();
    public boolean mine;
    public long sessionId;
    public String strategy;
    public List<String> tags = new ArrayList<>();
    public List<Integer> tagIds = new ArrayList<>();

    public List<TagBean> getTagBeans() {
        List<TagBean> list = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            // The names set the count, and a name without a matching id gets 0. For example, tags
            // [a, b] with tagIds [7] give (7, a) and (0, b).
            list.add(new TagBean(i < tagIds.size() ? tagIds.get(i) : 0, tags.get(i)));
        }
        return list;
    }

    public static Artifact fromJson(JSONObject o) {
        Artifact a = new Artifact();
        a.id = o.optLong("id");
        // When a nested object is absent, optJSONObject passes null to Mission.fromJson and
        // User.fromJson.
        a.mission = Mission.fromJson(o.optJSONObject("mission"));
        a.author = User.fromJson(o.optJSONObject("author"));
        a.thumbnailUrl = o.optString("thumbnail_url");
        a.highDensityUrl = o.optString("high_density_url");
        a.whRatio = o.optDouble("wh_ratio", 1);
        a.likeTimes = o.optInt("like_times");
        a.iLike = o.optBoolean("i_like");
        a.likePeoples = User.listFromJson(o.optJSONArray("like_peoples"));
        a.mine = o.optBoolean("mine");
        a.sessionId = o.optLong("session_id");
        a.strategy = o.optString("strategy");
        JSONArray t = o.optJSONArray("tags");
        // A missing tags array leaves both lists empty. Each entry adds its id and its name at the
        // same index, which keeps the two lists aligned.
        for (int i = 0; t != null && i < t.length(); i++) {
            JSONObject tag = t.optJSONObject(i);
            a.tagIds.add(tag.optInt("id"));
            a.tags.add(tag.optString("name"));
        }
        return a;
    }
}
