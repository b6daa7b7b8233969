package com.fennomex.camera.lite.store.view;

import com.fennomex.camera.lite.store.data.bean.StoreMaterial;

/** One search hit: a store material. */
public class SearchItemData {
    public final StoreMaterial material;

    public SearchItemData(StoreMaterial material) {
        this.material = material;
    }
}
