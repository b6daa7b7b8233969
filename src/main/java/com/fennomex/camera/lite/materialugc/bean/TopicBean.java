/*
 * Holds one topic record parsed from the server's JSON and passed between Android components as a
 * Parcelable. fromJson builds it from a topic object, and writeToParcel with CREATOR carry the
 * four fields through a Parcel in a fixed order.
 */
package com.fennomex.camera.lite.materialugc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** An upload topic: its id, name and the store categories it belongs to. */
public class TopicBean implements Parcelable {
    private Long topicId;
    private String topicName;
    private Long classifyOneId;
    private Long classifyTwoId;

    public TopicBean(Long topicId, String topicName, Long classifyOneId, Long classifyTwoId) {
        this.topicId = topicId;
        this.topicName = topicName;
        this.classifyOneId = classifyOneId;
        this.classifyTwoId = classifyTwoId;
    }

    public static TopicBean fromJson(JSONObject o) {
        // has() decides presence, so an absent id becomes null rather than optLong's default of 0,
        // and a missing topic_name becomes the empty string that optString returns.
        return new TopicBean(o.has("topic_id") ? o.optLong("topic_id") : null, o.optString("topic_name"),
                o.has("classify_one_id") ? o.optLong("classify_one_id") : null,
                o.has("classify_two_id") ? o.optLong("classify_two_id") : null);
    }

    public Long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public Long getClassifyOneId() {
        return classifyOneId;
    }

    public Long getClassifyTwoId() {
        return classifyTwoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Long with its type, so null ids survive the round trip; the write
        // order here must match the read order in createFromParcel.
        dest.writeValue(topicId);
        dest.writeString(topicName);
        dest.writeValue(classifyOneId);
        dest.writeValue(classifyTwoId);
    }

    public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel in) {
            ClassLoader loader = Long.class.getClassLoader();
            // Arguments are read in the order writeToParcel wrote them: topic id, name, first
            // category id, second category id.
            return new TopicBean((Long) in.readValue(loader), in.readString(), (Long) in.readValue(loader),
                    (Long) in.readValue(loader));
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };
}
