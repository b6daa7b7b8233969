/*
 * Pager adapter that reads its pages from the activity's fragment list on every call. The count
 * and each page therefore follow that list, and positions must stay below its size.
 */
package com.fennomex.camera.lite.store.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The store home's category pages. */
final class CategoryPagerAdapter extends FragmentPagerAdapter {
    private final SolidStoreActivity activity;

    CategoryPagerAdapter(SolidStoreActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return activity.getFragments().get(position);
    }

    @Override
    public int getCount() {
        return activity.getFragments().size();
    }
}
