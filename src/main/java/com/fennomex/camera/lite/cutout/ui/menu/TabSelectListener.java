/*
 * Turns the asset pager to a tapped tab; tapping the current tab again does nothing.
 */
package com.fennomex.camera.lite.cutout.ui.menu;

/**
 * Turns the picker's pager to the tapped tab.
 */
class TabSelectListener implements com.fennomex.tablayout.listener.TabSelectListener {
    private final AssetTab tab;

    TabSelectListener(AssetTab tab) {
        this.tab = tab;
    }

    @Override
    public void onTabSelect(int position) {
        // Skipped before the pager exists.
        if (tab.viewPager != null) {
            tab.viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
