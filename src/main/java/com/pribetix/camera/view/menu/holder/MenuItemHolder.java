package com.pribetix.camera.view.menu.holder;

import com.pribetix.camera.view.menu.holder.base.MenuFunction;

/**
 * A two-choice function whose second choice is the white (beauty) mode.
 */
public abstract class MenuItemHolder extends MenuFunction {
    protected MenuItemHolder(String key) {
        super(key);
    }
}
