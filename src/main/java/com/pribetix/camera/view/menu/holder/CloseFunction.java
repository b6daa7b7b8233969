/*
 * Provides a single close entry with no key, name or index, only its two icons. Selecting it calls
 * close() on the MenuSelectListener.
 */
package com.pribetix.camera.view.menu.holder;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.MenuHost;
import com.pribetix.camera.view.menu.holder.base.MenuFunction;
import com.pribetix.camera.view.menu.holder.base.MenuItem;
import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;

import java.util.ArrayList;

public class CloseFunction extends MenuFunction {


    public CloseFunction(MenuHost host, MenuDataSource.StateChangeListener listener) {
        super(null);
        this.host = host;
        this.listener = listener;
        items = new ArrayList<>();
        {
            MenuItem item = new MenuItem();
            // Unlike the blur and grid entries, a separate drawable is given for the selected
            // state.
            item.setIcon(R.drawable.camera_menu_close_b);
            item.setSelectedIcon(R.drawable.camera_menu_close_w);
            items.add(item);
        }
    }

    @Override
    public void onSelect(MenuSelectListener selectListener) {
        // With no listener, the selection is dropped silently.
        if (selectListener != null) {
            selectListener.close();
        }
    }

}
