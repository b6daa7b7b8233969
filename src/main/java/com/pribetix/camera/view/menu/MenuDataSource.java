/*
 * Builds the camera's top-menu functions and acts as the menu select listener registered with
 * CameraControl. The constructor creates four first-row and three second-row functions that share
 * one StateChangeListener. That listener forwards second-row changes to the attached
 * MenuClickListener, then asks the host to refresh. The crop, flash and HDR callbacks store each
 * choice in AppPreferences before telling the camera. Poster mode and camera facing change which
 * entries are visible or enabled.
 */
package com.pribetix.camera.view.menu;

import camera.core.control.CameraControl;

import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.pribetix.camera.view.menu.holder.BlurFunction;
import com.pribetix.camera.view.menu.holder.CropFunction;
import com.pribetix.camera.view.menu.holder.FlashFunction;
import com.pribetix.camera.view.menu.holder.GridFunction;
import com.pribetix.camera.view.menu.holder.HdrFunction;
import com.pribetix.camera.view.menu.holder.TimerFunction;
import com.pribetix.camera.view.menu.holder.VignetteFunction;
import com.pribetix.camera.view.menu.holder.base.MenuFunction;
import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;
import com.pribetix.camera.view.menu.holder.item.MenuItem2;
import com.pribetix.camera.view.menu.panel.item.MenuClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera's top menus: flash, timer, crop and HDR in the first row, grid, vignette and blur in
 * the second. Choices are stored in the preferences the camera reads and applied to the live camera.
 */
public class MenuDataSource implements MenuSelectListener {

    public interface StateChangeListener {
        void onStateChanged(MenuFunction function);
    }

    private final MenuHost host;
    private final FlashFunction flashFunction;
    private final CropFunction cropFunction;
    private final List<MenuItem2> firstMenus = new ArrayList<>();
    private final List<MenuItem2> secondMenus = new ArrayList<>();
    private MenuClickListener camera;

    public MenuDataSource(MenuHost host) {
        this.host = host;
        // All seven functions share this one listener. First-row functions are not in secondMenus,
        // so for them it only triggers a host refresh.
        StateChangeListener listener = new StateChangeListener() {
            @Override
            public void onStateChanged(MenuFunction function) {
                if (camera != null && secondMenus.contains(function)) {
                    // Example: picking BlurFunction's second choice sends onEffectMenuSelected(2,
                    // 1), because blur is at index 2 in secondMenus and its selectedIndex is 1.
                    camera.onEffectMenuSelected(secondMenus.indexOf(function), function.getSelectedIndex());
                }
                // The refresh runs for every function in either row, even when no camera is
                // attached.
                MenuDataSource.this.host.refreshMenus();
            }
        };
        // Flash and crop are kept in fields because later calls change them: flash by camera
        // facing and poster mode, crop by poster mode.
        flashFunction = new FlashFunction(host, listener);
        cropFunction = new CropFunction(host, listener);
        firstMenus.add(flashFunction);
        firstMenus.add(new TimerFunction(host, listener));
        firstMenus.add(cropFunction);
        firstMenus.add(new HdrFunction(host, listener));
        // Order here fixes the indexes onEffectMenuSelected receives: grid is 0, vignette 1, blur
        // 2.
        secondMenus.add(new GridFunction(host, listener));
        secondMenus.add(new VignetteFunction(host, listener));
        secondMenus.add(new BlurFunction(host, listener));
        // Registering here makes this object the select listener that MenuFunction.select hands to
        // onSelect.
        CameraControl.getInstance().setMenuSelectListener(this);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter the menus this class
     * forwards.
     */
    public List<MenuItem2> getFirstMenus() {
        return firstMenus;
    }

    public List<MenuItem2> getSecondMenus() {
        return secondMenus;
    }

    /**
     * Pushes the same on flag to every first-row entry. The cast holds because the four entries
     * added in the constructor are all MenuFunction subclasses.
     */
    public void onSettingModeChanged(boolean settingMode) {
        for (MenuItem2 item : firstMenus) {
            ((MenuFunction) item).setOn(settingMode);
        }
    }

    public int getFlashMode() {
        return flashFunction.getFlashState();
    }

    public FlashFunction getFlashMenu() {
        return flashFunction;
    }

    public FlashFunction getFlashItem() {
        return flashFunction;
    }

    /** A poster fixes the picture's shape, so the crop entry is hidden while one is chosen. */
    public void setPosterMode(boolean posterMode) {
        // The host is refreshed right away so the row is redrawn without the crop entry.
        cropFunction.setVisible(!posterMode);
        host.refreshMenus();
    }

    /** The front camera has no auto flash; a poster's capture comes from the preview, without flash. */
    public void setFrontCameraState(boolean posterMode) {
        updateFlash(true, posterMode);
    }

    public void setBackCameraState(boolean posterMode) {
        updateFlash(false, posterMode);
    }

    /**
     * Shared by both facings. The front flag goes to setForceFlash, and poster mode disables the
     * flash entry, which then shows as dimmed and ignores row picks.
     */
    private void updateFlash(boolean front, boolean posterMode) {
        flashFunction.setForceFlash(front);
        flashFunction.setEnabled(!posterMode);
        // refreshItems runs before refreshMenus so the host draws the rebuilt choice list.
        flashFunction.refreshItems();
        host.refreshMenus();
    }

    @Override
    public void close() {
        // Closing asks the host to show the first row with no item.
        host.showFirstMenu(null);
    }

    /** The live camera the choices apply to. */
    public void setMenuClickListener(MenuClickListener camera) {
        this.camera = camera;
    }

    @Override
    public void setCropRatio(int ratio) {
        // Ratio 1 stores 1:1 and 3 stores 16:9; any other value, such as 2 or 0, stores 4:3. The
        // camera receives the raw ratio, not the stored type.
        AppPreferences.getInstance().setCropType(ratio == 1 ? CropType.CROP_TYPE_1_1
                : ratio == 3 ? CropType.CROP_TYPE_16_9 : CropType.CROP_TYPE_4_3);
        if (camera != null) {
            camera.onFunctionSelected(ratio);
        }
    }

    @Override
    public void setFlashMode(int mode) {
        // The mode is saved first, so it is kept even when no camera is attached and the forward
        // below is skipped.
        AppPreferences.getInstance().setFlashMode(mode);
        if (camera != null) {
            camera.onFlashModeSelected(mode);
        }
    }

    @Override
    public void setHdrMode(int mode) {
        AppPreferences.getInstance().setHdrMode(mode);
        if (camera != null) {
            camera.onHdrModeSelected(mode);
        }
    }

    @Override
    public void switchCamera() {
        // Only flips the stored facing flag; nothing here reopens the camera or calls the attached
        // MenuClickListener.
        AppPreferences.getInstance().setFrontCamera(!AppPreferences.getInstance().isFrontCamera());
    }
}
