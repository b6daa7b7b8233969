/*
 * Defines two vignette entries with the same key and name that differ in index, 0 and 1, and in
 * drawable. Each drawable is used for both the normal and the selected icon. onSelect is empty, so
 * choosing one calls nothing on the MenuSelectListener.
 */
package com.pribetix.camera.view.menu.holder;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.MenuHost;
import com.pribetix.camera.view.menu.holder.base.MenuFunction;
import com.pribetix.camera.view.menu.holder.base.MenuItem;
import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;

import java.util.ArrayList;

public class VignetteFunction extends MenuFunction {

    public VignetteFunction(MenuHost host, MenuDataSource.StateChangeListener listener) {
        super(null);
        this.host = host;
        this.listener = listener;
        items = new ArrayList<>();
        {
            MenuItem item = new MenuItem();
            item.setKey("vignette");
            item.setName("\u6697\u89d2");
            item.setIndex(0);
            item.setIcon(R.drawable.camera_menu_vignette_0);
            // Icon and selected icon match, so this entry's look does not change with selection.
            item.setSelectedIcon(R.drawable.camera_menu_vignette_0);
            items.add(item);
        }
        {
            MenuItem item = new MenuItem();
            item.setKey("vignette");
            item.setName("\u6697\u89d2");
            item.setIndex(1);
            // Both entries share one name, so this drawable is the only visible difference from
            // the first entry.
            item.setIcon(R.drawable.camera_menu_vignette_1);
            item.setSelectedIcon(R.drawable.camera_menu_vignette_1);
            items.add(item);
        }

    }

    @Override
    public void onSelect(MenuSelectListener selectListener) {
    }
}
