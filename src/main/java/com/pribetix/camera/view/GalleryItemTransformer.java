package com.pribetix.camera.view;

import android.view.View;

/** The centred item shows full size; its neighbours shrink and fade with their distance. */
public class GalleryItemTransformer implements GalleryLayoutManager.ItemTransformer {
    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float scale = 1f - 0.2f * Math.min(1f, Math.abs(fraction));
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.4f * Math.min(1f, Math.abs(fraction)));
    }
}
