/*
 * A StoreMaterial under the model package. It passes every argument unchanged to the bean class,
 * where topic and owner are set only through fromJson.
 */
package com.fennomex.camera.lite.store.data.model;

public class StoreMaterial extends com.fennomex.camera.lite.store.data.bean.StoreMaterial {
    public StoreMaterial(String id, int categoryId, String name, String thumbnailUrl, String previewUrl,
                         String downloadUrl, String tagName, String description, int price) {
        super(id, categoryId, name, thumbnailUrl, previewUrl, downloadUrl, tagName, description, price);
    }
}
