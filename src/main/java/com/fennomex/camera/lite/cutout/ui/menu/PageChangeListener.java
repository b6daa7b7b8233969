/*
 * Reacts to the asset pager: a newly selected page updates the tab row, then the tab's own page
 * state, then the model; scroll state changes go to the shared drawer monitor.
 */
package com.fennomex.camera.lite.cutout.ui.menu;

import androidx.viewpager.widget.ViewPager;

import com.fennomex.camera.lite.store.fragment.DrawerStateMonitor;

/**
 * Keeps the tab row, the drawer state and the model in step with the picker's pager.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final AssetTab tab;

    PageChangeListener(AssetTab tab) {
        this.tab = tab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (tab.tabLayout != null) {
            tab.tabLayout.setCurrentTab(position);
        }
        tab.selectPage(position);
        if (tab.model != null) {
            tab.model.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A singleton, so the state is shared with code outside this tab.
        DrawerStateMonitor.Singleton.getInstance().setScrollState(state);
    }
}
