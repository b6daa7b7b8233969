package com.fennomex.camera.lite.model.filter.helper;

/**
 * One entry of the filter catalog. fromSource is 0 for a bundled filter and 1 for one downloaded
 * from the store (preview at onLinePreviewPath); type is the catalog kind (2 = art).
 */
public class Filter {
    public final int id;
    public String name;
    public String code;
    public int localDrawableId;
    public int type;
    public int fromSource;
    public String group;
    public String onLinePreviewPath;
    public boolean isNewResource;

    public Filter(int id, String name, String code, int localDrawableId, int type, String group) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.localDrawableId = localDrawableId;
        this.type = type;
        this.group = group;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Filter && ((Filter) o).id == id && ((Filter) o).fromSource == fromSource;
    }

    @Override
    public int hashCode() {
        return id * 31 + fromSource;
    }

    @Override
    public String toString() {
        return name;
    }
}
