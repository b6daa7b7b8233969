/*
 * Pager listener that takes the category at the selected position, puts its title on the header
 * when the title view exists, and passes both to the activity for logging. The order of the
 * category list must match the pages.
 */
package com.fennomex.camera.lite.store.activity;

import androidx.viewpager.widget.ViewPager;

import com.fennomex.camera.lite.store.data.category.StickerCategory;

/** Store home pager: the title follows the selected category. */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final SolidStoreActivity activity;

    PageChangeListener(SolidStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        StickerCategory category = activity.getCategoryList().get(position);
        if (activity.getTitleText() != null) activity.getTitleText().setText(category.getTitle());
        activity.logPageSelected(position, category);
    }
}
