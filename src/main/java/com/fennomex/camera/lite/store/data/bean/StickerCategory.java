/*
 * A category type under this package name. Its short constructor sets the type to the id and the
 * display name to the name.
 */
package com.fennomex.camera.lite.store.data.bean;

import java.util.List;

public class StickerCategory extends com.fennomex.camera.lite.store.data.category.StickerCategory {
    public StickerCategory(int id, String name, List<com.fennomex.camera.lite.store.data.category.StickerCategory> children) {
        super(id, name, children);
    }
}
