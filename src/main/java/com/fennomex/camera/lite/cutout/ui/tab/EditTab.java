/*
 * Makes TypeEditTab available under this package unchanged; the constructor only forwards the
 * cut-out layer and the toolbar manager.
 */
package com.fennomex.camera.lite.cutout.ui.tab;

import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.ui.menu.TypeEditTab;
import com.fennomex.camera.lite.cutout.ui.operation.ToolbarManager;

public class EditTab extends TypeEditTab {
    public EditTab(CutOutLayer layer, ToolbarManager manager) {
        super(layer, manager);
    }
}
