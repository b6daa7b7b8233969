/*
 * Defines two grid entries that share key, name and drawable and differ only in index, 0 and 1.
 * onSelect is empty, so a choice here is not sent to the MenuSelectListener.
 */
package com.pribetix.camera.view.menu.holder;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.MenuHost;
import com.pribetix.camera.view.menu.holder.base.MenuFunction;
import com.pribetix.camera.view.menu.holder.base.MenuItem;
import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;

import java.util.ArrayList;

public class GridFunction extends MenuFunction {

    public GridFunction(MenuHost host, MenuDataSource.StateChangeListener listener) {
        super(null);
        this.host = host;
        this.listener = listener;
        items = new ArrayList<>();
        {
            MenuItem item = new MenuItem();
            item.setKey("gird");
            item.setName("\u53c2\u8003\u7ebf");
            item.setIndex(0);
            item.setIcon(R.drawable.camera_menu_gird);
            item.setSelectedIcon(R.drawable.camera_menu_gird);
            items.add(item);
        }

        {
            // Identical to the first entry apart from setIndex, so both show the same label and
            // icon.
            MenuItem item = new MenuItem();
            item.setKey("gird");
            item.setName("\u53c2\u8003\u7ebf");
            item.setIndex(1);
            item.setIcon(R.drawable.camera_menu_gird);
            item.setSelectedIcon(R.drawable.camera_menu_gird);
            items.add(item);
        }

    }

    @Override
    public void onSelect(MenuSelectListener selectListener) {
    }
}
