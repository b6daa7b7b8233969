package com.fennomex.camera.lite.store;

import com.fennomex.camera.lite.store.data.bean.StoreMaterial;

/** How the cut-out editor was entered from the store: the source page and the material picked, if any. */
public class StoreEntry {
    public String fromSource;
    public StoreMaterial material;
    /** How the editor opens the material (as extra "extra_arg1"). */
    public int mode;
}
