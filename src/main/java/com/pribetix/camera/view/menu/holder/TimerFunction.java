/*
 * Offers four self-timer choices: off (the close string), 3s, 5s and 10s at indexes 0 to 3.
 * onSelect is empty. Instead, every read of getSelectedIndex stores the matching seconds through
 * AppPreferences, so the saved timer follows the selection each time it is queried. The
 * constructor reads no saved value, so the starting choice is whatever the base class holds.
 */
package com.pribetix.camera.view.menu.holder;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.MenuHost;
import com.pribetix.camera.view.menu.holder.base.MenuFunction;
import com.pribetix.camera.view.menu.holder.base.MenuItem;
import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.utils.AppPreferences;

import java.util.ArrayList;

public class TimerFunction extends MenuFunction {

    public TimerFunction(MenuHost host, MenuDataSource.StateChangeListener listener) {
        super(null);
        this.host = host;
        this.listener = listener;
        items = new ArrayList<>();
        {
            MenuItem item = new MenuItem();
            item.setKey("timer");
            String itemName = MainApplication.getAppContext().getResources().getString(R.string.close);
            item.setName(itemName);
            item.setIndex(0);
            item.setIcon(R.drawable.camera_menu_timer_0_b);
            item.setSelectedIcon(R.drawable.camera_menu_timer_0_w);
            items.add(item);
        }

        {
            MenuItem item = new MenuItem();
            item.setKey("timer");
            // The names of the non-zero entries are fixed literals, unlike the close entry, which
            // is read from resources.
            item.setName("3s");
            item.setIndex(1);
            item.setIcon(R.drawable.camera_menu_timer_1_b);
            item.setSelectedIcon(R.drawable.camera_menu_timer_1_w);
            items.add(item);
        }

        {
            MenuItem item = new MenuItem();
            item.setKey("timer");
            item.setName("5s");
            item.setIndex(2);
            item.setIcon(R.drawable.camera_menu_timer_2_b);
            item.setSelectedIcon(R.drawable.camera_menu_timer_2_w);
            items.add(item);
        }

        {
            MenuItem item = new MenuItem();
            item.setKey("timer");
            item.setName("10s");
            item.setIndex(3);
            item.setIcon(R.drawable.camera_menu_timer_3_b);
            item.setSelectedIcon(R.drawable.camera_menu_timer_3_w);
            items.add(item);
        }
    }

    /**
     * Left empty; the timer preference is written from getSelectedIndex instead.
     */
    @Override
    public void onSelect(MenuSelectListener selectListener) {
    }

    @Override
    public int getSelectedIndex() {
        // Example: index 2 stores 5 seconds and returns 2. An index outside 0 to 3 writes nothing,
        // leaves the previous saved value, and is returned unchanged.
        int index = super.getSelectedIndex();
        switch (index) {
            case 0:
                AppPreferences.getInstance().setTimerSeconds(0);
                break;
            case 1:
                AppPreferences.getInstance().setTimerSeconds(3);
                break;
            case 2:
                AppPreferences.getInstance().setTimerSeconds(5);
                break;
            case 3:
                AppPreferences.getInstance().setTimerSeconds(10);
                break;
        }
        return index;
    }

}
