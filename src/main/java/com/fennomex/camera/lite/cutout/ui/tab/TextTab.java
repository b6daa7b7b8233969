/*
 * Makes BottomEditTab available here unchanged; the constructor only forwards the toolbar manager.
 */
package com.fennomex.camera.lite.cutout.ui.tab;

import com.fennomex.camera.lite.cutout.ui.menu.BottomEditTab;
import com.fennomex.camera.lite.cutout.ui.operation.ToolbarManager;

public class TextTab extends BottomEditTab {
    public TextTab(ToolbarManager manager) {
        super(manager);
    }
}
