package com.fennomex.camera.lite.store.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennomex.camera.lite.store.fragment.TabResourceFragment;

import java.util.List;

/** The sticker category pages of an editor's store view. */
public class StickerPagerAdapter extends FragmentPagerAdapter {
    private final List<TabResourceFragment> fragments;

    public StickerPagerAdapter(List<TabResourceFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** Each page's own id: pages set again (the cached categories, then the server's) are the new ones, not the first. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** Rebinds every page's grid (e.g. after a download or a membership change). */
    public void refresh() {
        for (TabResourceFragment fragment : fragments) {
            if (fragment.getAdapter() != null) fragment.getAdapter().notifyDataSetChanged();
        }
    }
}
