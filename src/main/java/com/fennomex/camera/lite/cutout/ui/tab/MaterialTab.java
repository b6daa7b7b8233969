/*
 * Makes AssetTab available here unchanged, passing the type number through.
 */
package com.fennomex.camera.lite.cutout.ui.tab;

import com.fennomex.camera.lite.cutout.ui.menu.AssetTab;

public class MaterialTab extends AssetTab {
    public MaterialTab(int type) {
        super(type);
    }
}
