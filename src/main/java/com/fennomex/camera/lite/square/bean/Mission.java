/*
 * Builds a mission from the community server's JSON, with its nested prizes, materials, winning
 * works and topic ids each parsed by their own fromJson. The object is Serializable, and its
 * Parcelable side wraps that same serialization, so it can travel through an Intent either way.
 */
package com.fennomex.camera.lite.square.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A community mission (challenge); state 1 = running, 0 = ended. Times are epoch millis, -1 when unknown. */
public class Mission implements Serializable, Parcelable {
    public long id;
    public String name;
    public String desc;
    public int state;
    /**
     * Stays -1 when fromJson finds no "begin_time"; endTime follows the same rule.
     */
    public long beginTime = -1;
    public long endTime = -1;
    public String thumbnailUrl;
    public String shareUrl;
    public String tutorialLink;
    public String awardDesc;
    /**
     * Each list starts empty and fromJson only appends to it, so a mission without the matching
     * JSON array keeps an empty, non-null list.
     */
    public List<Award> awards = new ArrayList<>();
    public String materialDesc;
    public List<Material> materials = new ArrayList<>();
    public List<Artifact> winArts = new ArrayList<>();
    public int joinNum;
    public boolean joinAfterEnd;
    public long moduleId;
    public long categoryId;
    public List<Long> topicIds = new ArrayList<>();

    public long getId() {
        return id;
    }

    /**
     * Returns null for null input; otherwise scalar fields take 0, "" or false for missing keys
     * through the opt getters.
     */
    public static Mission fromJson(JSONObject o) {
        if (o == null) {
            return null;
        }
        Mission m = new Mission();
        m.id = o.optLong("id");
        m.name = o.optString("name");
        m.desc = o.optString("desc");
        m.state = o.optInt("state");
        m.beginTime = o.optLong("begin_time", -1);
        m.endTime = o.optLong("end_time", -1);
        m.thumbnailUrl = o.optString("thumbnail_url");
        m.shareUrl = o.optString("share_url");
        m.tutorialLink = o.optString("tutorial_link");
        m.awardDesc = o.optString("award_desc");
        m.materialDesc = o.optString("material_desc");
        m.joinNum = o.optInt("join_num");
        m.joinAfterEnd = o.optBoolean("join_after_end");
        m.moduleId = o.optLong("module_id");
        m.categoryId = o.optLong("category_id");
        JSONArray a = o.optJSONArray("awards");
        // The a != null test in the loop condition skips a missing "awards" array, and the same
        // pattern guards the three arrays below.
        for (int i = 0; a != null && i < a.length(); i++) m.awards.add(Award.fromJson(a.optJSONObject(i)));
        a = o.optJSONArray("materials");
        for (int i = 0; a != null && i < a.length(); i++) m.materials.add(Material.fromJson(a.optJSONObject(i)));
        a = o.optJSONArray("win_arts");
        for (int i = 0; a != null && i < a.length(); i++) m.winArts.add(Artifact.fromJson(a.optJSONObject(i)));
        a = o.optJSONArray("topic_ids");
        // A topic id that is missing or not numeric is stored as 0 by optLong.
        for (int i = 0; a != null && i < a.length(); i++) m.topicIds.add(a.optLong(i));
        return m;
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object graph goes into the parcel through Java serialization, and
        // createFromParcel reads it back with readSerializable, so these two must stay paired.
        dest.writeSerializable(this);
    }

    public static final Creator<Mission> CREATOR = new Creator<Mission>() {
        @Override
        public Mission createFromParcel(Parcel in) {
            return (Mission) in.readSerializable();
        }

        @Override
        public Mission[] newArray(int size) {
            return new Mission[size];
        }
    };
}
