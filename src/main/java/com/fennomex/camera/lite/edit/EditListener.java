package com.fennomex.camera.lite.edit;

import com.fennomex.camera.lite.model.filter.helper.Filter;

/** Gives the filter a swipe over the preview moves to: the next group's first, or the next one. */
public interface EditListener {
    Filter getGroupSwipe();

    Filter getTitleSwipe();
}
