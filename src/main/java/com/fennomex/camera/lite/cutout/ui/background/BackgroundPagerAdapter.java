package com.fennomex.camera.lite.cutout.ui.background;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fennomex.camera.lite.globalprop.GlobalProps2;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a picker tab: type 0 store, photo search (when on) and gallery; type 1 store and
 * gallery; type 2 store and the user's own materials (the gallery page).
 */
public class BackgroundPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> pages = new ArrayList<>();

    public BackgroundPagerAdapter(int type, BackgroundPageListener listener, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pages.add(new OnlineFragment());
        if (type == 0 && GlobalProps2.FeatureFlags.isUnsplashEnabled()) {
            pages.add(new UnsplashFragment());
        }
        pages.add(new GalleryFragment());
        for (Fragment page : pages) {
            BackgroundTabHost host = (BackgroundTabHost) page;
            host.setBackgroundResourceListener(listener);
            host.onTabSelected(type);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /** Clears every page's applied-item mark. */
    public void refresh() {
        for (Fragment page : pages) {
            ((BackgroundTabHost) page).clearStore();
        }
    }
}
