package com.fennomex.camera.lite.cutout.ui.background;

import org.uma.model.Resource;

/**
 * An extra item bound into a store tab (e.g. a mission badge view), identified by its type.
 */
public class TabViewHolder<T> extends Resource<T> {
    public TabViewHolder(int type) {
        super(type);
    }
}
