package com.fennomex.camera.lite.store.data.resource.model;

/**
 * A photo-search result offered as a background.
 */
public class MaterialItem extends com.fennomex.camera.lite.store.data.material.bean.MaterialItem {
    public MaterialItem(com.fennomex.camera.lite.store.data.material.bean.MaterialItem item) {
        super(item);
    }
}
