/*
 * Shows a fixed list of fragments as pager pages, one per entry. A page's position is its index in
 * the list, so the page count and each page come straight from the list that was passed in.
 */
package com.fennomex.camera.lite.store.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per store category fragment.
 */
public class StorePagerAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;

    public StorePagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        // Only the fragment of the visible page reaches the resumed state; the other pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
