package com.fennomex.camera.lite.cutout.ui.base;

/**
 * A panel that hosts other menu items (the editor's tab bar).
 */
public abstract class BaseOperationMenu<P> extends BaseOperationItemView<P> {
}
