package com.fennomex.camera.lite.cutout.ui.filter;

import com.fennomex.camera.lite.model.ListItem;
import com.fennomex.camera.lite.model.filter.helper.Filter;

/**
 * A filter row: the filter, whether it shows its preview image (rather than the photo filtered),
 * and the colour of its group label.
 */
public class FilterListItem extends ListItem {
    public final Filter filter;
    public final boolean usePreview;
    public final int labelColor;

    public FilterListItem(int iconResId, Filter filter, boolean usePreview, int labelColor) {
        super(iconResId);
        this.filter = filter;
        this.usePreview = usePreview;
        this.labelColor = labelColor;
    }
}
