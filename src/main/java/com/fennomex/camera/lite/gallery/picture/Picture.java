/*
 * Holds one gallery item's metadata along with UI state: selected flag, 1-based selection position
 * and a view tag. setDate derives dateStr, which reads as today, yesterday or a formatted day; the
 * adapter groups pictures by that string. setDate and setSize use the Context given at
 * construction to resolve strings.
 */
package com.fennomex.camera.lite.gallery.picture;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.format.FileSizeFormatter;
import com.fennomex.camera.lite.utils.LocaleUtils;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Picture implements Serializable, Cloneable {
    private long id;
    private String title;
    private String bucketName;
    private Date date;
    private String dateStr;
    private long size;
    private String sizeStr;
    private String thumbnail;
    public String path;
    private File file;
    private int width;
    private int height;
    private boolean selected;
    private int position;
    /**
     * Starts at -10000, outside the valid ±90 latitude range.
     */
    private double latitude = -10000;
    private double longitude = -10000;
    private long duration = 0;
    /**
     * Holds a view reference while the picture is bound to a row, as the adapter uses it.
     */
    private Object tag = null;

    private Context context;

    public Picture(Context context) {
        this.context = context;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    /**
     * A null path is stored as the empty string, so getPath returns non-null after this call.
     */
    public void setPath(String path) {
        if (path != null) {
            this.path = path;
        } else {
            this.path = "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Two pictures are equal when their ids and paths both match; anything else falls back to
     * identity. The adapter's contains, remove and containsAll calls depend on this.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof Picture) {
            Picture p = (Picture) obj;
            if (p.getId() == getId() && TextUtils.equals(getPath(), p.getPath())) {
                return true;
            } else {
                return super.equals(obj);
            }
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Joins the date string, the bucket name trimmed and lowercased, and the duration, with nulls
     * treated as empty. For example, dateStr "D", bucket " Camera " and duration 12 give
     * "Dcamera12".
     */
    public String getUniqueKey() {
        String key = dateStr != null ? dateStr : "";
        key += bucketName != null ? bucketName.trim().toLowerCase() : "";
        key += duration;
        return key;
    }

    public Date getDate() {
        return date;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public Object getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return
            "Picture{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", date=" + date +
                ", dateStr='" + dateStr + '\'' +
                ", size=" + size +
                ", sizeStr='" + sizeStr + '\'' +
                ", path='" + path + '\'' +
                ", file=" + file +
                '}';
    }

    public long getDuration() {
        return duration;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setSize(long size) {
        this.size = size;
        // The formatted size text is refreshed on every set, using the stored Context.
        sizeStr = FileSizeFormatter.format(context, size);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares its Date, File, tag and Context.
     * Because the class implements Cloneable, the catch branch does not run.
     */
    @Override
    protected Picture clone() {
        Picture s = null;
        try {
            s = (Picture) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return s;
    }

    public void setDuration(long seconds) {
        duration = seconds;
    }

    /**
     * A null bucket is stored as the empty string, so the trim in getUniqueKey and the string
     * compares on bucket names get a value after this call.
     */
    public void setBucketName(String bucket) {
        if (bucket != null) {
            bucketName = bucket;
        } else {
            bucketName = "";
        }
    }

    /**
     * Formats the day with "MMM dd, yyyy" in the LocaleUtils locale and compares it with today and
     * yesterday formatted the same way. A match gets the localized today or yesterday text. The
     * label is fixed when this runs and does not change after midnight.
     */
    public void setDate(Date d) {
        date = d;
        SimpleDateFormat myFmt = new SimpleDateFormat("MMM dd, yyyy", LocaleUtils.getLocale());
        String now = myFmt.format(new Date());
        String ds = myFmt.format(d);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = myFmt.format(calendar.getTime());
        if (now != null && now.equals(ds)) {
            dateStr = context.getString(R.string.today_text);
        } else if (yesterday != null && yesterday.equals(ds)) {
            dateStr = context.getString(R.string.yesterday_text);
        } else {
            dateStr = ds;
        }
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

}
