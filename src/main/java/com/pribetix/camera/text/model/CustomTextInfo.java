/*
 * Immutable record of a text sticker's settings that can travel in an Intent or Bundle as a
 * Parcelable, with value equality over all four fields.
 */
package com.pribetix.camera.text.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * What a text sticker was made from: its text, colour, whether it has a background plate, and
 * the font's index.
 */
public class CustomTextInfo implements Parcelable {
    public final String text;
    public final int color;
    public final boolean hasBackground;
    public final int fontId;

    public static final Creator<CustomTextInfo> CREATOR = new Creator<CustomTextInfo>() {
        @Override
        public CustomTextInfo createFromParcel(Parcel in) {
            // Reads in the same order writeToParcel writes: text, colour, background as 1 or 0,
            // then font id. Changing one order without the other mixes up the fields.
            return new CustomTextInfo(in.readString(), in.readInt(), in.readInt() != 0, in.readInt());
        }

        @Override
        public CustomTextInfo[] newArray(int size) {
            return new CustomTextInfo[size];
        }
    };

    public CustomTextInfo(String text, int color, boolean hasBackground, int fontId) {
        this.text = text;
        this.color = color;
        this.hasBackground = hasBackground;
        this.fontId = fontId;
    }

    /**
     * Returns a new instance with the same values; the fields are final, so the two stay equal.
     */
    public CustomTextInfo copy() {
        return new CustomTextInfo(text, color, hasBackground, fontId);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CustomTextInfo)) {
            return false;
        }
        CustomTextInfo other = (CustomTextInfo) o;
        // TextUtils.equals treats two null texts as equal.
        return TextUtils.equals(text, other.text) && color == other.color
                && hasBackground == other.hasBackground && fontId == other.fontId;
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, so equal objects give equal hashes.
        return ((text == null ? 0 : text.hashCode()) * 31 + color) * 31 + (hasBackground ? 1 : 0) * 31 + fontId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(color);
        dest.writeInt(hasBackground ? 1 : 0);
        dest.writeInt(fontId);
    }
}
