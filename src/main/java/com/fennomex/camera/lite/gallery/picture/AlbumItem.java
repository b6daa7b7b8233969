/*
 * Holds one album as the gallery lists it: a bucket id, display name, path, cover path, picture
 * count, type code and date, set through plain setters. Several getters are second names for the
 * same field, and the cover falls back to the path.
 */
package com.fennomex.camera.lite.gallery.picture;

import java.util.Date;

/**
 * One media-store bucket (album). Type 273 marks the launcher entry and 274 the recent entry.
 */
public class AlbumItem {
    private long id;
    private String name;
    private String path;
    private String coverPath;
    private int count;
    private int type;
    private Date date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the same field as getId, so setting the id also changes the bucket id.
     */
    public long getBucketId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBucketName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the path when no cover was set. For example, with path "/DCIM/Camera/a.jpg" and no
     * cover, the result is "/DCIM/Camera/a.jpg".
     */
    public String getCoverPath() {
        return coverPath != null ? coverPath : path;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public int getAlbumType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
