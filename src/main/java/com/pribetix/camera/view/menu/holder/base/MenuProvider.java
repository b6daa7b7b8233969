/*
 * Contract for a menu of items, one of them selected by index, possibly dimmed.
 */
package com.pribetix.camera.view.menu.holder.base;

import java.util.List;

public interface MenuProvider {
    List<MenuItem> getItems();

    int getSelectedIndex();

    boolean isDimmed();

    void selectItem(int index);
}
