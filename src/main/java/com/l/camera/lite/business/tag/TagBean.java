/*
 * An immutable id and name pair that can be passed in Intents and Bundles through Parcelable.
 * writeToParcel writes the id, then the name, and CREATOR reads them back in that same order, so
 * both must change together.
 */
package com.l.camera.lite.business.tag;

import android.os.Parcel;
import android.os.Parcelable;

/** A tag (topic) a shared picture can carry: its id and name. */
public class TagBean implements Parcelable {
    private final int id;
    private final String name;

    public TagBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel in) {
            // The read order has to match the write order of int, then String.
            return new TagBean(in.readInt(), in.readString());
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
