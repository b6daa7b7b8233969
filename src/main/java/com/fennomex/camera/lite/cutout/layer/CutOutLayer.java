package com.fennomex.camera.lite.cutout.layer;

import com.fennomex.camera.lite.cutout.ui.operation.ToolbarManager;

import java.util.List;

/**
 * One node of the cut-out editor's menu tree: a tab, an operation or a sticker layer. Its id is
 * also its type; children are the operations offered under it (see ToolbarManager.buildItems).
 */
public class CutOutLayer {
    public int id;
    public int type;
    public int nameRes;
    public int iconRes;
    public int selectedIconRes;
    public boolean hidden;
    public List<CutOutLayer> children;

    public CutOutLayer(int id) {
        this.id = id;
        this.type = id;
        this.children = ToolbarManager.buildItems(id);
    }

    public String getEventName() {
        if (id >= 13000) return "status";
        if (id >= 12000) return "sticker";
        if (id >= 11000) return "text";
        if (id >= 10000) return "foreground";
        return id == 201 ? "all" : "background";
    }
}
