/*
 * Parcelable holder of a slot's file path and its selected flag. writeToParcel and CREATOR must
 * handle the same fields in the same order: the string first, then the flag as an int.
 */
package com.fennomex.camera.lite.collage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo slot of a collage; the path is null while the slot is empty.
 */
public class CollageImage implements Parcelable {
    public static final Creator<CollageImage> CREATOR = new Creator<CollageImage>() {
        @Override
        public CollageImage createFromParcel(Parcel in) {
            CollageImage image = new CollageImage(in.readString());
            // Any nonzero int reads back as selected; writeToParcel only ever writes 1 or 0.
            image.selected = in.readInt() != 0;
            return image;
        }

        @Override
        public CollageImage[] newArray(int size) {
            return new CollageImage[size];
        }
    };

    private String filePath;
    private boolean selected;

    public CollageImage(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This only turns selection on; removeSelection is the only way to clear it.
     */
    public void setSelected() {
        selected = true;
    }

    public void removeSelection() {
        selected = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeInt(selected ? 1 : 0);
    }
}
