/*
 * Swaps a tab's title styling when the selection changes, and acts only on tabs whose custom view
 * is a MarkItemTabLayout.
 */
package com.fennomex.camera.lite.usercenter;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/** The selected tab's title is highlighted. */
final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final UserCenterInfoFragment fragment;

    TabSelectedListener(UserCenterInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without that custom view are left as they are.
        View view = tab.getCustomView();
        if (view instanceof MarkItemTabLayout) ((MarkItemTabLayout) view).selectTab();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view instanceof MarkItemTabLayout) ((MarkItemTabLayout) view).deselectTab();
    }

    /**
     * Tapping the selected tab again changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
