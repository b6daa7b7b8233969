/*
 * The same item under another package; it only forwards its constructor arguments to the item
 * package's FilterItem.
 */
package com.fennomex.camera.lite.model.items;

import com.fennomex.camera.lite.model.filter.helper.Filter;

public class FilterItem extends com.fennomex.camera.lite.model.item.FilterItem {
    public FilterItem(int iconResId, Filter filter, boolean isThumbnail) {
        super(iconResId, filter, isThumbnail);
    }
}
