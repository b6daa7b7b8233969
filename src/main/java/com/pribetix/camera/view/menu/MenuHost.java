/*
 * Callbacks a menu host provides to redraw, show the first row, and react to taps on entries.
 */
package com.pribetix.camera.view.menu;

import com.pribetix.camera.view.menu.holder.item.MenuItem2;

public interface MenuHost {
    void refreshMenus();

    void showFirstMenu(MenuItem2 item);

    void onMenuItemClick(MenuItem2 item);
}
