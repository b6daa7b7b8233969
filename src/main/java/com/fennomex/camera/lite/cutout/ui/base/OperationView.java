package com.fennomex.camera.lite.cutout.ui.base;

/**
 * A menu item that owns a panel view; what ToolbarManager hands out for a layer.
 */
public abstract class OperationView extends CutoutMenuItem {
}
