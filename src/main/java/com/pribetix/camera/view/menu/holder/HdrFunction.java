/*
 * Offers HDR off and on (the close and open strings) and restores on from a saved HDR mode of 1.
 * It keeps the static HdrConfig.enabled flag equal to whether index 1 is selected, both at
 * construction and on each select. On select, the index is also passed to the listener as the HDR
 * mode.
 */
package com.pribetix.camera.view.menu.holder;

import camera.core.control.config.HdrConfig;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.MenuHost;
import com.pribetix.camera.view.menu.holder.base.MenuFunction;
import com.pribetix.camera.view.menu.holder.base.MenuItem;
import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.utils.AppPreferences;

import java.util.ArrayList;

public class HdrFunction extends MenuFunction {


    public HdrFunction(MenuHost host, MenuDataSource.StateChangeListener listener) {
        super(null);
        this.host = host;
        this.listener = listener;
        this.items = new ArrayList<>();
        {
            MenuItem item = new MenuItem();
            item.setKey("hdr");
            String itemName = MainApplication.getAppContext().getResources().getString(R.string.close);
            item.setName(itemName);
            item.setIndex(0);
            item.setIcon(R.drawable.camera_menu_hdr_0_b);
            item.setSelectedIcon(R.drawable.camera_menu_hdr_0_w);
            items.add(item);
        }
        {
            MenuItem item = new MenuItem();
            item.setKey("hdr");
            String itemName = MainApplication.getAppContext().getResources().getString(R.string.open);
            item.setName(itemName);
            item.setIndex(1);
            item.setIcon(R.drawable.camera_menu_hdr_1_b);
            item.setSelectedIcon(R.drawable.camera_menu_hdr_1_w);
            items.add(item);
        }
        int hdrMode = AppPreferences.getInstance().getHdrMode();
        // Any other saved mode leaves selectedIndex as the base class set it.
        if (hdrMode == 1) {
            selectedIndex = 1;
        }
        // Because the flag is static, just building this function changes HdrConfig for all its
        // readers.
        if (selectedIndex == 1) {
            HdrConfig.enabled = true;
        } else {
            HdrConfig.enabled = false;
        }
    }

    @Override
    public void onSelect(MenuSelectListener selectListener) {
        if (selectListener != null) {
            selectListener.setHdrMode(selectedIndex);
        }
        // Runs even when selectListener is null, so the flag follows the selection either way.
        if (selectedIndex == 1) {
            HdrConfig.enabled = true;
        } else {
            HdrConfig.enabled = false;
        }
    }
}
