/*
 * Builds a CategoryFragment for a sticker category from its id and name, the source and an
 * optional topic id; a null topicId is stored as 0.
 */
package com.fennomex.camera.lite.store.fragment;

import androidx.fragment.app.Fragment;

import com.fennomex.camera.lite.store.data.category.StickerCategory;

/** The store home's page for a category. */
public final class FragmentFactory {
    private FragmentFactory() {
    }

    public static Fragment create(StickerCategory category, String fromSource, Integer topicId) {
        return CategoryFragment.newInstance(category.getId(), category.getName(), fromSource, topicId);
    }
}
