package com.fennomex.camera.lite.store.material;

/** Local record of a store material: where it was saved and whether it was unlocked. */
public class MaterialBean {
    public String id;
    public int categoryId;
    public String localPath;
    public Boolean isUnLock = Boolean.FALSE;
}
