package com.fennomex.camera.lite.store;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;

/** Download state of one grid item: its row, the item and the progress in percent. */
public class ResourceItemState {
    public int position;
    public MaterialItem item;
    public int progress;

    public ResourceItemState(int position, MaterialItem item, int progress) {
        this.position = position;
        this.item = item;
        this.progress = progress;
    }
}
