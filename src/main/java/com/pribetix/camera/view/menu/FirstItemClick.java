package com.pribetix.camera.view.menu;

import android.view.View;

import com.pribetix.camera.view.menu.holder.item.MenuItem2;

/**
 * A tap on a first-row entry: one with several choices opens its choice row, any other acts at once.
 */
class FirstItemClick implements View.OnClickListener {
    final CameraTopMenuLayout menuLayout;
    final MenuItem2 menuItem;
    final View itemView;

    FirstItemClick(CameraTopMenuLayout menuLayout, MenuItem2 menuItem, View itemView) {
        this.menuLayout = menuLayout;
        this.menuItem = menuItem;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (menuItem.getSubItems().size() > 1) {
            menuLayout.expandFunctionMenu(itemView, menuItem);
        } else {
            menuItem.onClick();
        }
    }
}
