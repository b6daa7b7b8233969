package com.pribetix.camera.view.menu.holder.item;

import com.pribetix.camera.view.menu.holder.base.MenuProvider;

import java.util.List;

/**
 * A camera menu entry with several choices, one of them selected.
 */
public abstract class MenuItem2 implements MenuProvider {

    public abstract boolean isOn();

    public abstract boolean isVisible();

    public abstract List<MenuItem> getSubItems();

    public abstract void setSelectedIndex(int index);

    public abstract void onClick();
}
