/*
 * Defines three blur choices sharing the key "blur", with indexes 0 to 2 and one drawable each.
 * onSelect is empty, so picking one sends nothing to the MenuSelectListener.
 */
package com.pribetix.camera.view.menu.holder;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.MenuHost;
import com.pribetix.camera.view.menu.holder.base.MenuFunction;
import com.pribetix.camera.view.menu.holder.base.MenuItem;
import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;

import java.util.ArrayList;

public class BlurFunction extends MenuFunction {

    public BlurFunction(MenuHost host, MenuDataSource.StateChangeListener listener) {
        super(null);
        this.host = host;
        this.listener = listener;
        items = new ArrayList<>();
        {
            MenuItem item = new MenuItem();
            item.setKey("blur");
            item.setName("\u6a21\u7cca");
            // Indexes match list positions, 0 to 2, in the order the items are added.
            item.setIndex(0);
            item.setIcon(R.drawable.camera_menu_blur_0);
            // The same drawable serves as normal and selected icon, so selection gives no icon
            // change.
            item.setSelectedIcon(R.drawable.camera_menu_blur_0);
            items.add(item);
        }

        {
            MenuItem item = new MenuItem();
            item.setKey("blur");
            item.setName("\u5706\u5f62");
            item.setIndex(1);
            item.setIcon(R.drawable.camera_menu_blur_1);
            item.setSelectedIcon(R.drawable.camera_menu_blur_1);
            items.add(item);
        }
        {
            MenuItem item = new MenuItem();
            item.setKey("blur");
            item.setName("\u77e9\u5f62");
            item.setIndex(2);
            item.setIcon(R.drawable.camera_menu_blur_2);
            item.setSelectedIcon(R.drawable.camera_menu_blur_2);
            items.add(item);
        }
    }

    @Override
    public void onSelect(MenuSelectListener selectListener) {
    }

}
