/*
 * Shows a horizontal strip of edit tools for the children of the current layer. The constructor
 * builds one operation adapter whose click listener refers back to this tab. initViews attaches
 * the adapter to the list and fills it through populateItems, which asks the toolbar manager for
 * each child's menu item and editor. releaseViews only detaches the adapter, which the tab keeps
 * and can attach again.
 */
package com.fennomex.camera.lite.cutout.ui.menu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.callback.BottomEditModel;
import com.fennomex.camera.lite.cutout.presenter.CutoutListener;
import com.fennomex.camera.lite.cutout.callback.MenuListener;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.ui.OperationMenuController;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;
import com.fennomex.camera.lite.cutout.ui.operation.ToolbarManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomEditTab extends BaseOperationItemView<BottomEditModel> {

    BottomEditModel model;

    private RecyclerView recyclerView;

    private ToolbarManager provider;
    private Map<CutOutLayer, CutoutListener> itemMap;

    private MenuListener listener = new BottomMenuClickListener(this);

    private OperationMenuController.OperationAdapter adapter;

    public BottomEditTab(ToolbarManager toolbarManager) {
        provider = toolbarManager;
        adapter = new OperationMenuController.OperationAdapter();
        adapter.setViewType(OperationMenuController.OperationAdapter.TYPE_V2);
        adapter.setClickListener(listener);
        itemMap = new HashMap<>();
    }

    /**
     * Rebuilds from scratch: the adapter is cleared first, so a missing layer or child list leaves
     * the strip empty rather than stale.
     */
    private void populateItems() {
        adapter.clearItems();
        if (layer == null) {
            return;
        }
        List<CutOutLayer> childLayers = layer.children;
        if (childLayers == null) {
            return;
        }

        for (CutOutLayer layer : childLayers) {
            if (itemMap.containsKey(layer)) {
                continue;
            }
            // A child with no menu item from the manager is left out. A hidden child still gets
            // its editor and layer bound but is not listed.
            CutoutMenuItem menuItem = provider.getOrCreateEditor(layer);
            if (menuItem != null) {
                CutoutListener preview = provider.getEditor(layer);
                menuItem.setCutoutListener(preview);
                menuItem.setLayer(layer);
                if (!layer.hidden) {
                    adapter.addItem(menuItem);
                }
            }
        }
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.bottom_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Filled after the adapter is attached, so the items appear in the list as they are added.
        populateItems();
    }

    @Override
    public void releaseViews() {
        recyclerView.setAdapter(null);
        recyclerView = null;
    }

    @Override
    public BottomEditModel getModel() {
        return model;
    }

    @Override
    public void setModel(BottomEditModel model) {
        this.model = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cutout_operation_ui_tab_edit_layout;
    }
}
