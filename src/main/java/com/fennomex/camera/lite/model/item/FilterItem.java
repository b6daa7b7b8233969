/*
 * A list entry that pairs an icon resource, passed to ListItem, with a Filter, plus thumbnail and
 * selection flags.
 */
package com.fennomex.camera.lite.model.item;

import com.fennomex.camera.lite.model.ListItem;
import com.fennomex.camera.lite.model.filter.helper.Filter;

public class FilterItem extends ListItem {
    public Filter filter;
    public boolean isThumbnail;
    /**
     * Not set by the constructor, so it starts false.
     */
    public boolean selected;

    public FilterItem(int iconResId, Filter filter, boolean isThumbnail) {
        super(iconResId);
        this.filter = filter;
        this.isThumbnail = isThumbnail;
    }
}
