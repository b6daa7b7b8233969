/*
 * Builds and caches the parts of the cut-out editor's bottom bar: the top tabs, the tool items
 * listed for each layer id, and the panel shown for each tool id. setupTabs adds the tabs that the
 * config enables. buildItems turns a layer id into its tool items, and getOrCreateEditor turns a
 * tool id into a panel, mostly one cached instance per tool. The instance also owns the
 * OperationHistory handed out by getTabs and a map of presenters keyed by id. reset drops the
 * cached panels, tab references and presenters, but keeps the history.
 */
package com.fennomex.camera.lite.cutout.ui.operation;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.config.CutoutConfig;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.OperationPresenter;
import com.fennomex.camera.lite.cutout.callback.BottomEditModel;
import com.fennomex.camera.lite.cutout.ui.OperationMenuController;
import com.fennomex.camera.lite.cutout.ui.TabMenuController;
import com.fennomex.camera.lite.cutout.ui.adjust.AdjustPanel;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.cutout.ui.base.OperationView;
import com.fennomex.camera.lite.cutout.ui.crop.CropPanel;
import com.fennomex.camera.lite.cutout.ui.eraser.EraserPanel;
import com.fennomex.camera.lite.cutout.ui.filter.FilterPanel;
import com.fennomex.camera.lite.cutout.ui.opacity.OpacityPanel;
import com.fennomex.camera.lite.cutout.ui.status.StatusPanel;
import com.fennomex.camera.lite.cutout.ui.tab.EditTab;
import com.fennomex.camera.lite.cutout.ui.tab.MaterialTab;
import com.fennomex.camera.lite.cutout.ui.tab.TextTab;
import com.fennomex.camera.lite.cutout.ui.text.TextPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolbarManager {

    /**
     * The cached panels are created lazily by getOrCreateEditor and cleared by reset.
     */
    private FilterPanel filterTool;
    private OpacityPanel opacityTool;
    private EraserPanel eraserTool;
    private CropPanel cropTool;
    private StatusPanel statusTool;
    private TextPanel textTool;
    /**
     * This is a separate TextPanel instance from textTool, used for tool id 313.
     */
    private TextPanel saveStickerTool;

    /**
     * putEditor stores presenters under the int it is given, and getEditor looks them up by layer
     * id, so callers must store each presenter under that id.
     */
    private Map<Integer, OperationPresenter> editors = new HashMap<>();

    private OperationHistory tabs = new OperationHistory();

    /**
     * Items are added in a fixed order, each only when its CutoutConfig flag is on. Any id below
     * 10000 other than 105, 201 or 202 returns null, while a known id with all its flags off
     * returns an empty list.
     */
    public static List<CutOutLayer> buildItems(int layerType) {
        CutoutConfig preferenceUtil = CutoutConfig.getInstance(MainApplication.getContext());
        List<CutOutLayer> items = null;
        switch (layerType) {
            case 105:
                items = new ArrayList<>();
                if (preferenceUtil.isTextEditEnabled()) {
                    CutOutLayer item = new CutOutLayer(305);
                    item.nameRes = R.string.collage_text;
                    item.iconRes = R.drawable.cutout_edit_text_v2;
                    items.add(item);
                }
                if (preferenceUtil.isStatusEnabled()) {
                    CutOutLayer item = new CutOutLayer(306);
                    item.nameRes = R.string.status_title;
                    item.iconRes = R.drawable.cutout_edit_status_v2;
                    items.add(item);
                }
                break;
            case 201:

                items = new ArrayList<>();
                if (preferenceUtil.isFilterEnabled()) {
                    CutOutLayer item = new CutOutLayer(301);
                    item.nameRes = R.string.filter;
                    item.iconRes = R.drawable.cutout_edit_filter_v2;
                    items.add(item);
                }
                break;

            case 202:
                items = new ArrayList<>();
                if (preferenceUtil.isFilterEnabled()) {
                    CutOutLayer item  = new CutOutLayer(301);
                    item.nameRes = R.string.filter;
                    item.iconRes = R.drawable.cutout_edit_filter_v2;
                    items.add(item);
                }
                if (preferenceUtil.isBrightnessEnabled()) {
                    CutOutLayer item  = new CutOutLayer(307);
                    item.nameRes = R.string.brightness;
                    item.iconRes = R.drawable.cutout_edit_brightness_v2;
                    items.add(item);
                }
                if (preferenceUtil.isContrastEnabled()) {
                    CutOutLayer item  = new CutOutLayer(308);
                    item.nameRes = R.string.contrast;
                    item.iconRes = R.drawable.cutout_edit_contrast_v2;
                    items.add(item);
                }
                if (preferenceUtil.isCropEnabled()) {
                    CutOutLayer item  = new CutOutLayer(302);
                    item.nameRes = R.string.crop;
                    item.iconRes = R.drawable.cutout_edit_crop_v2;
                    items.add(item);
                }
                break;
            default:
                // Layer ids from 10000 up, the range StickerManager.nextIdForType assigns, all get
                // the shared list built by addExtraItems.
                if (layerType >= 10000) {
                    items = new ArrayList<>();
                    addExtraItems(layerType, preferenceUtil, items);
                }
                break;
        }
        return items;
    }

    /**
     * Fills the list in the order filter, save as sticker, eraser, brightness, contrast, opacity.
     * Each item is gated by its flag except save as sticker, which depends only on the id.
     */
    private static void addExtraItems(int layerType, CutoutConfig preferenceUtil, List<CutOutLayer> items) {
        if (preferenceUtil.isFilterEnabled()) {
            CutOutLayer item  = new CutOutLayer(301);
            item.nameRes = R.string.filter;
            item.iconRes = R.drawable.cutout_edit_filter_v2;
            items.add(item);
        }
        // Saving as a sticker is only offered for ids 10000 to 10999.
        if (layerType >= 10000
                && layerType < 11000) {
            // For example, id 10003 gets this item, while 11000, the first type 4 id from
            // StickerManager.nextIdForType, does not.
            CutOutLayer item  = new CutOutLayer(313);
            item.nameRes = R.string.save_sticker;
            item.iconRes = R.drawable.cut_edit_save_to_sticker;
            items.add(item);
        }
        if (preferenceUtil.isEraserEnabled()) {
            CutOutLayer item = new CutOutLayer(304);
            item.nameRes = R.string.brush_eraser;
            item.iconRes = R.drawable.cutout_edit_eraser_v2;
            items.add(item);
        }
        if (preferenceUtil.isBrightnessEnabled()) {
            CutOutLayer item  = new CutOutLayer(307);
            item.nameRes = R.string.brightness;
            item.iconRes = R.drawable.cutout_edit_brightness_v2;
            items.add(item);
        }
        if (preferenceUtil.isContrastEnabled()) {
            CutOutLayer item  = new CutOutLayer(308);
            item.nameRes = R.string.contrast;
            item.iconRes = R.drawable.cutout_edit_contrast_v2;
            items.add(item);
        }
        if (preferenceUtil.isOpacityEnabled()) {
            CutOutLayer item = new CutOutLayer(303);
            item.nameRes = R.string.opacity;
            item.iconRes = R.drawable.cutout_edit_opacity_v2;
            items.add(item);
        }
    }

    public OperationHistory getTabs() {
        return tabs;
    }

    /**
     * After this, the next getOrCreateEditor call builds new panels. The OperationHistory in tabs
     * is not replaced.
     */
    public void reset() {
        filterTool = null;
        opacityTool = null;
        eraserTool = null;
        cropTool = null;
        statusTool = null;
        stickerTab = null;
        backgroundTab = null;
        smartCropTab = null;
        saveStickerTool = null;
        textTool = null;
        editors.clear();
    }

    public void putEditor(int layerType, OperationPresenter editor) {
        editors.put(layerType, editor);
    }

    public OperationPresenter getEditor(CutOutLayer layer) {
        return editors.get(layer.id);
    }

    /**
     * Returns null when background editing is disabled; otherwise it returns a new controller for
     * layer 202, the id that buildItems maps to filter, brightness, contrast and crop.
     */
    public OperationView createDefaultEditor() {
        if (!CutoutConfig.getInstance(MainApplication.getContext()).isBackgroundEditEnabled()) {
            return null;
        }
        CutOutLayer layer = new CutOutLayer(202);
        layer.nameRes = R.string.background;
        OperationView editor = new OperationMenuController(layer, this);
        return editor;
    }

    /**
     * These are assigned in setupTabs and cleared by reset.
     */
    private MaterialTab backgroundTab;
    private MaterialTab smartCropTab;
    private MaterialTab stickerTab;

    /**
     * Tabs are added in the order background, edit, smart crop, text, sticker, each only if its
     * flag is on. The return value is the id of the first tab added: for example 104 when the
     * background tab is off and the edit tab on, and 0 when none is enabled.
     */
    public int setupTabs(TabMenuController menuController) {
        CutoutConfig preferenceUtil = CutoutConfig.getInstance(MainApplication.getContext());

        int activeTab = 0;
        if (preferenceUtil.isBackgroundTabEnabled()) {
            CutOutLayer layer = new CutOutLayer(101);
            layer.nameRes = R.string.background;
            layer.iconRes = R.drawable.cut_edit_tab_background_n;
            layer.selectedIconRes = R.drawable.cut_edit_tab_background_p;

            backgroundTab = new MaterialTab(0);
            backgroundTab.setItem(layer);

            menuController.addOperationTab(backgroundTab);
            activeTab = layer.id;
        }

        if (preferenceUtil.isEditTabEnabled()) {
            CutOutLayer layer = new CutOutLayer(104);
            layer.nameRes = R.string.edit;
            layer.iconRes = R.drawable.cut_edit_tab_edit_n;
            layer.selectedIconRes = R.drawable.cut_edit_tab_edit_p;


            // The edit tab is not kept in a field, so reset does not clear any reference to it.
            menuController.addOperationTab(new EditTab(layer, this));

            if (activeTab == 0) {
                activeTab = layer.id;
            }
        }

        if (preferenceUtil.isSmartCropTabEnabled()) {
            CutOutLayer layer = new CutOutLayer(102);
            layer.nameRes = R.string.smart_crop;
            layer.iconRes = R.drawable.cut_edit_tab_import_n;
            layer.selectedIconRes = R.drawable.cut_edit_tab_import_p;

            smartCropTab = new MaterialTab(1);

            smartCropTab.setItem(layer);

            menuController.addOperationTab(smartCropTab);

            if (activeTab == 0) {
                activeTab = layer.id;
            }
        }

        if (preferenceUtil.isTextTabEnabled()) {
            CutOutLayer layer = new CutOutLayer(105);
            layer.nameRes = R.string.collage_text;
            layer.iconRes = R.drawable.cut_edit_tab_text_n;
            layer.selectedIconRes = R.drawable.cut_edit_tab_text_p;

            BaseOperationItemView<BottomEditModel> textTab = new TextTab(this);
            textTab.setItem(layer);

            menuController.addOperationTab(textTab);

            if (activeTab == 0) {
                activeTab = layer.id;
            }
        }

        if (preferenceUtil.isStickerTabEnabled()) {
            CutOutLayer layer = new CutOutLayer(103);
            layer.nameRes = R.string.sticker;
            layer.iconRes = R.drawable.cut_edit_tab_sticker_n;
            layer.selectedIconRes = R.drawable.cut_edit_tab_sticker_p;

            stickerTab = new MaterialTab(2);
            stickerTab.setItem(layer);

            menuController.addOperationTab(stickerTab);

            if (activeTab == 0) {
                activeTab = layer.id;
            }
        }
        return activeTab;
    }


    /**
     * Returns null for a null layer or an unknown id. Ids 307 to 312 get a new AdjustPanel on
     * every call, while each other known id returns one cached panel until reset.
     */
    public OperationView getOrCreateEditor(CutOutLayer layer) {
        if (layer == null) {
            return null;
        }
        switch (layer.id) {
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
            case 312:
                return new AdjustPanel();
            case 301:
                if (this.filterTool == null) {
                    this.filterTool = new FilterPanel();
                }
                return this.filterTool;
            case 302:
                if (this.cropTool == null) {
                    this.cropTool = new CropPanel();
                }
                return this.cropTool;
            case 303:
                if (this.opacityTool == null) {
                    this.opacityTool = new OpacityPanel();
                }
                return this.opacityTool;
            case 304:
                if (this.eraserTool == null) {
                    this.eraserTool = new EraserPanel();
                }
                return this.eraserTool;
            case 305:
                if (textTool == null) {
                    textTool = new TextPanel();
                }
                return textTool;
            case 306:
                if (statusTool == null) {
                    statusTool = new StatusPanel();
                }
                return statusTool;
            // 313 gets its own TextPanel, separate from the one cached for 305.
            case 313:
                if (saveStickerTool == null) {
                    saveStickerTool = new TextPanel();
                }
                return saveStickerTool;
        }
        return null;
    }


}
