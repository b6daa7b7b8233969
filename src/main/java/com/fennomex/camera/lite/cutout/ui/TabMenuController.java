/*
 * Runs a tab bar of cutout operations and a top area that holds the active operation's view.
 * addOperationTab registers each item as a tab keyed by its layer type. The type-104 item becomes
 * the operation menu to which selection, refresh, replace and remove calls delegate; with no such
 * item those calls do nothing or return null. selectTab finds the item for a type, notifies the
 * listener, shows it and moves the tab indicator, while touch selections go to TabSelectHandler.
 * initViews must run before tabs are added or shown, since tabLayout and topLayout are set only
 * there.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.CutoutListener;
import com.fennomex.camera.lite.cutout.listener.EditMenuCallback;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationMenu;
import com.fennomex.camera.lite.cutout.ui.base.BaseTabPresenter;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;
import com.fennomex.camera.lite.cutout.ui.operation.ToolbarManager;
import com.fennomex.tablayout.CommonTabLayout;
import com.fennomex.tablayout.entity.TabItem;
import com.fennomex.tablayout.listener.TabEntity;
import com.fennomex.tablayout.listener.TabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TabMenuController extends BaseOperationMenu<EditMenuCallback> {

    public final String tag = "";
    private final boolean enabled = false;
    private ToolbarManager host;
    EditMenuCallback listener;
    private CommonTabLayout tabLayout;
    private FrameLayout topLayout;
    private BaseTabPresenter operationMenu;
    ArrayList<TabEntity> tabItems = new ArrayList<>();
    /**
     * A second item with the same layer type replaces the map entry, while tabItems keeps both
     * tabs.
     */
    Map<Integer, CutoutMenuItem> operationMap = new HashMap<>();
    private CutoutMenuItem currentOperation;
    private TabSelectListener tabSelectListener = new TabSelectHandler(this);

    public TabMenuController(ToolbarManager panel) {
        host = panel;
    }


    @Override
    public void initViews() {
        tabLayout = (CommonTabLayout) rootView.findViewById(R.id.tabLayout);
        topLayout = (FrameLayout) rootView.findViewById(R.id.top_layout);
        tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    /**
     * Returns early for the item already shown, and ignores types of 10000 or more for non-premium
     * users. The previous operation is released only when its type differs, so switching between
     * items of the same type does not release it.
     */
    public void showOperation(CutoutMenuItem item) {
        if (currentOperation == item) {
            return;
        }
        if (item.getLayer().type >= 10000 && !CameraSettings.getInstance(MainApplication.getAppContext()).isPremium()) {
            return;
        }

        if (currentOperation != null) {
            if (currentOperation.getLayer().type != item.getLayer().type) {
                currentOperation.release();
            }
        }
        LayoutInflater layoutInflater = LayoutInflater.from(rootView.getContext());
        // When the host has no editor for this layer, the item keeps whatever listener it already
        // had.
        CutoutListener cutoutListener = host.getEditor(item.getLayer());
        if (cutoutListener != null) {
            item.setListener(cutoutListener);
        }
        View toolsLayout = item.createView(layoutInflater);
        ViewParent viewParent = toolsLayout.getParent();
        if (viewParent != null && viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeAllViews();
        }
        topLayout.removeAllViews();
        topLayout.addView(toolsLayout);
        // currentOperation changes only after the new view is in topLayout, so an early return
        // above leaves the old operation current.
        currentOperation = item;
    }

    @Override
    public void release() {
        if (currentOperation != null) {
            currentOperation.release();
        }
    }


    public CutoutMenuItem getCurrentOperation() {
        return currentOperation;
    }

    public CutoutMenuItem getSelectedOperation() {
        return operationMenu != null ? operationMenu.getSelectedItem() : null;
    }

    /**
     * Reads from the type-104 menu stored by addOperationTab, with no null check of its own.
     */
    public CutOutLayer getCurrentStyle() {
        return operationMenu.getSelectedLayer();
    }

    /**
     * The dot on the tab at index 1 follows edit mode, and the operation menu gets the same flag.
     */
    public void setEditMode(boolean editMode) {
        if (editMode)
            tabLayout.showDot(1);
        else {
            tabLayout.hideDot(1);
        }
        if (operationMenu != null) {
            operationMenu.setEditMode(editMode);
        }
    }

    public void notifyOperationChanged(CutoutMenuItem currentOperation) {
        if (operationMenu != null) {
            // Adds the item and then refreshes it, so the menu both holds it and redraws it.
            operationMenu.addItem(currentOperation);
            operationMenu.refreshItem(currentOperation);
        }
    }



    @Override
    public EditMenuCallback getPresenter() {
        return listener;
    }

    public View getTabView(int type) {
        return tabLayout.getTabView(type);
    }

    @Override
    public void setPresenter(EditMenuCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cutout_edit_menu_tab_layout;
    }

    public void notifyOperationDeselected(CutoutMenuItem currentOperation) {
        if (operationMenu != null) {
            operationMenu.refreshItem(currentOperation);
        }
    }

    public void replaceOperation(CutoutMenuItem oldOperation, CutoutMenuItem newOperation) {
        if (operationMenu != null) {
            operationMenu.replaceItem(oldOperation, newOperation);
        }
    }

    /**
     * The listener is notified before showOperation, even when premium gating then ignores the
     * item. The indicator moves to the first tab whose id equals the type; for type 104 that is
     * the position where its tab was added.
     */
    public void selectTab(int type){
        CutoutMenuItem item = operationMap.get(type);
        if (item == null) {
            return;
        }
        if (listener != null) {
            listener.onTabSelected(item);
        }
        showOperation(item);
        for (int i = 0; i < tabItems.size(); i++) {
            if (tabItems.get(i).getId() == type) {
                tabLayout.setCurrentTab(i);
                break;
            }
        }
    }

    /**
     * Each call appends a tab and resets the whole tab data, so tab order follows call order and
     * selectTab finds positions from it.
     */
    public void addOperationTab(CutoutMenuItem item) {
        CutOutLayer mainData = item.getLayer();
        if (mainData.type == 104) {
            operationMenu = (BaseTabPresenter) item;
            operationMenu.setListener(host.getEditor(item.getLayer()));
        }
        Resources res = rootView.getContext().getResources();
        TabItem tabBean = new TabItem(mainData.type, res.getString(mainData.nameRes), mainData.selectedIconRes, mainData.iconRes);
        tabItems.add(tabBean);
        tabLayout.setTabData(tabItems);
        operationMap.put(mainData.type, item);

    }

    public void removeOperation(CutoutMenuItem item){
        if (operationMenu != null) {
            operationMenu.removeItem(item);
        }
    }



}
