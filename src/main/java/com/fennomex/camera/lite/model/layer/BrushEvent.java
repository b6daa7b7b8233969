package com.fennomex.camera.lite.model.layer;

import com.pribetix.camera.text.model.CustomTextInfo;

/**
 * Where a sticker came from: type 1 a single item, 2 a pack, 3 a topic, 4 a text sticker.
 */
public class BrushEvent {
    public int type;
    public String id;
    public String name;
    public String path;
    public String imageUrl;
    public CustomTextInfo textInfo;

    public BrushEvent copy() {
        BrushEvent event = new BrushEvent();
        event.type = type;
        event.id = id;
        event.name = name;
        event.path = path;
        event.imageUrl = imageUrl;
        event.textInfo = textInfo == null ? null : textInfo.copy();
        return event;
    }
}
