/*
 * Builds the flash menu as either four modes (auto, close, open and always flash at indexes 0 to
 * 3) or a reduced pair (close and always flash). The choice comes from the saved auto-flash flag
 * and forceFlash. flashAlt records which list is current, so refreshItems rebuilds only when the
 * choice flips. getFlashState turns the selected index back into a mode number from 0 to 3.
 * onSelect and refresh push that mode to a MenuSelectListener, refresh doing so through
 * CameraControl.
 */
package com.pribetix.camera.view.menu.holder;

import camera.core.control.CameraControl;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.MenuHost;
import com.pribetix.camera.view.menu.holder.base.MenuFunction;
import com.pribetix.camera.view.menu.holder.base.MenuItem;
import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.utils.AppPreferences;

import java.util.ArrayList;

public class FlashFunction extends MenuFunction {

    /**
     * Read only by refreshItems, so setForceFlash takes effect at the next refresh.
     */
    boolean forceFlash = false;
    /**
     * True while the reduced two-item list is in items. It starts false with an empty list, so the
     * constructor always builds.
     */
    boolean flashAlt;


    public FlashFunction(MenuHost host, MenuDataSource.StateChangeListener listener) {
        super(null);
        this.host = host;
        this.listener = listener;
        items = new ArrayList<>();
        refreshItems();
    }

    @Override
    public void onSelect(MenuSelectListener selectListener) {
        if (selectListener != null) {
            int flashState = getFlashState();
            // The mode, not the index, is sent, so the reduced list reports the same numbers as
            // the full one.
            selectListener.setFlashMode(flashState);
        }
    }

    public void setForceFlash(boolean forceFlash) {
        this.forceFlash = forceFlash;
    }

    @Override
    public int getSelectedIndex() {
        // An index past the end of the current list is not returned. It is replaced by 1 when
        // getFlashState reports mode 3, else by 0. Example: the reduced list with selectedIndex 3
        // gives mode 3, so 1 is returned.
        if (selectedIndex < items.size()) {
            return selectedIndex;
        }
        int flashState = getFlashState();
        int index = 0;
        if (flashState == 3) {
            index = 1;
        }
        return index;
    }


    @Override
    public void refreshItems() {
        // The flag is inverted. When auto flash is reported as supported, this is false and the
        // full four-mode list is built.
        boolean isPhoneSupportFlash = !AppPreferences.getInstance().isAutoFlashSupported();
        if (forceFlash) {
            isPhoneSupportFlash = true;
        }

        // Keep the current list when it already matches the one needed. The rebuild below runs
        // only on a switch or while items is empty.
        if (flashAlt && isPhoneSupportFlash && items.size() > 0) {
            return;
        }
        if (!flashAlt && !isPhoneSupportFlash && items.size() > 0) {
            return;
        }
        items.clear();
        if (!isPhoneSupportFlash) {
            {
                MenuItem item = new MenuItem();
                item.setKey("flash");
                String itemName = MainApplication.getAppContext().getResources().getString(R.string.auto);
                item.setName(itemName);
                item.setIndex(0);
                item.setIcon(R.drawable.camera_menu_flash_0_b);
                item.setSelectedIcon(R.drawable.camera_menu_flash_0_w);
                items.add(item);
            }
            {
                MenuItem item = new MenuItem();
                item.setKey("flash");
                String itemName = MainApplication.getAppContext().getResources().getString(R.string.close);
                item.setName(itemName);
                item.setIndex(1);
                item.setIcon(R.drawable.camera_menu_flash_1_b);
                item.setSelectedIcon(R.drawable.camera_menu_flash_1_w);
                items.add(item);
            }
            {
                MenuItem item = new MenuItem();
                item.setKey("flash");
                String itemName = MainApplication.getAppContext().getResources().getString(R.string.open);
                item.setName(itemName);
                item.setIndex(2);
                item.setIcon(R.drawable.camera_menu_flash_2_b);
                item.setSelectedIcon(R.drawable.camera_menu_flash_2_w);
                items.add(item);
            }
            {
                MenuItem item = new MenuItem();
                item.setKey("flash");
                String itemName = MainApplication.getAppContext().getResources().getString(R.string.always_flash);
                item.setName(itemName);
                item.setIndex(3);
                item.setIcon(R.drawable.camera_menu_flash_3_b);
                item.setSelectedIcon(R.drawable.camera_menu_flash_3_w);
                items.add(item);
            }
            flashAlt = false;
        } else {
            {
                MenuItem item = new MenuItem();
                item.setKey("flash");
                String itemName = MainApplication.getAppContext().getResources().getString(R.string.close);
                item.setName(itemName);
                item.setIndex(0);
                item.setIcon(R.drawable.camera_menu_flash_1_b);
                item.setSelectedIcon(R.drawable.camera_menu_flash_1_w);
                items.add(item);
            }
            {
                MenuItem item = new MenuItem();
                item.setKey("flash");
                String itemName = MainApplication.getAppContext().getResources().getString(R.string.always_flash);
                item.setName(itemName);
                item.setIndex(1);
                item.setIcon(R.drawable.camera_menu_flash_3_b);
                item.setSelectedIcon(R.drawable.camera_menu_flash_3_w);
                items.add(item);
            }
            flashAlt = true;

        }
        // Each build of the reduced list resets the choice to close. The full list keeps the old
        // selectedIndex, so index 1 (always flash) from the reduced list becomes close, mode 1.
        if (flashAlt) {
            selectedIndex = 0;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Re-sends the flash mode after the base refresh so the camera follows the current list
        // and selection. onSelect skips a null listener.
        onSelect(CameraControl.getInstance().getMenuSelectListener());
    }

    // In the reduced list, index 0 maps to mode 1 (close) and index 1 to mode 3 (always flash)
    public int getFlashState() {
        if (flashAlt) {
            // Any index other than 0 in the reduced list yields mode 3.
            if (selectedIndex == 0) {
                return 1;
            } else {
                return 3;
            }
        } else {
            return selectedIndex;
        }
    }

}
