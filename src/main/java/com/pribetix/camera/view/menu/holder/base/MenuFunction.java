/*
 * Base for one menu entry that has a list of choices and a selected index. Every selection goes
 * through select, which stores the index and lets the subclass act via onSelect with
 * CameraControl's select listener. It then reports the change to the shared StateChangeListener. A
 * pick from the choice row also returns the host to the first row, while tapping the entry itself
 * cycles to the next choice.
 */
package com.pribetix.camera.view.menu.holder.base;

import camera.core.control.CameraControl;

import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.MenuHost;
import com.pribetix.camera.view.menu.holder.item.MenuItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera menu function (flash, timer, crop...): its choices, the selected one, and what a
 * selection sends to the camera.
 */
public abstract class MenuFunction extends MenuItem2 implements MenuProvider {
    protected MenuHost host;
    protected MenuDataSource.StateChangeListener listener;
    /**
     * Subclasses must fill this before getSubItems is used, because copying a null list throws.
     * onClick tolerates a null or empty list.
     */
    protected List<MenuItem> items;
    protected int selectedIndex;
    private final String key;
    /**
     * Gates selections; isDimmed reports the opposite value.
     */
    private boolean enabled = true;
    private boolean visible = true;
    private boolean on;

    protected MenuFunction(String key) {
        this.key = key;
    }

    public abstract void onSelect(MenuSelectListener selectListener);

    public void refreshItems() {
    }

    public void refresh() {
        refreshItems();
    }

    public void select(int index) {
        selectedIndex = index;
        // onSelect runs before the change is reported, so its work is done by the time the
        // listener refreshes the host.
        onSelect(CameraControl.getInstance().getMenuSelectListener());
        if (listener != null) {
            listener.onStateChanged(this);
        }
    }

    /** Sets the stored mode as the selection; a function maps modes it lists differently itself. */
    public void setMode(int mode) {
        select(mode);
    }

    @Override
    public void selectItem(int index) {
        // A disabled function ignores row picks entirely, and because showFirstMenu is skipped as
        // well, the choice row stays open.
        if (!enabled) {
            return;
        }
        select(index);
        if (host != null) {
            host.showFirstMenu(this);
        }
    }

    @Override
    public List<MenuItem> getItems() {
        return items;
    }

    @Override
    public List<com.pribetix.camera.view.menu.holder.item.MenuItem> getSubItems() {
        // Builds a fresh copy on each call, so callers cannot change items through it.
        return new ArrayList<com.pribetix.camera.view.menu.holder.item.MenuItem>(items);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Sets the index without calling onSelect or the listener, unlike select.
     */
    @Override
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** A tap on the entry moves on to its next choice. */
    @Override
    public void onClick() {
        if (enabled && items != null && !items.isEmpty()) {
            // Cycles and wraps around: with three items and index 2, the next index is (2 + 1) % 3
            // = 0.
            select((getSelectedIndex() + 1) % items.size());
        }
        // The host is told about the tap even when the function is disabled or has no items and
        // nothing changed.
        if (host != null) {
            host.onMenuItemClick(this);
        }
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isDimmed() {
        return !enabled;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
