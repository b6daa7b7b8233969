/*
 * Plain data holder with getters and setters and no checks, so the code that builds the list has
 * to keep headers and rows consistent. getPictures returns the stored list itself, not a copy, so
 * changes to it reach every holder of the group.
 */
package com.fennomex.camera.lite.gallery.picture;

import java.util.List;

/**
 * A list entry of the photo grids: a header (key set, no pictures) or a row of pictures that
 * carries the key of its header as groupKey.
 */
public class PhotoGroup {
    private String key;
    private CharSequence title;
    /**
     * Matched against a header's key to tie a row to its header.
     */
    private CharSequence groupKey;
    private String name;
    private List<Picture> pictures;
    private boolean selected;
    private int count;
    private long duration;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(CharSequence groupKey) {
        this.groupKey = groupKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
