package com.fennomex.camera.lite.cutout.ui;

import com.fennomex.tablayout.listener.TabSelectListener;

/**
 * Opens the operation of the tab the user picked in the editor's tab bar.
 */
class TabSelectHandler implements TabSelectListener {
    private final TabMenuController controller;

    TabSelectHandler(TabMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onTabSelect(int position) {
        if (position >= 0 && position < controller.tabItems.size()) {
            controller.selectTab(controller.tabItems.get(position).getId());
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
