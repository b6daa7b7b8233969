package com.fennomex.camera.lite.store.data.material.bean;

/**
 * A store material handed to the sticker picker.
 */
public class MaterialInfo extends MaterialItem {
    public MaterialInfo(MaterialItem item) {
        super(item);
    }
}
