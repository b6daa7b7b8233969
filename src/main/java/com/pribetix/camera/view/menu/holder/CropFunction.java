/*
 * Offers three crop choices named by the crop_1_1, crop_3_4 and full strings. It restores the
 * selection from the saved CropType, and on select reports the ratio as a number one above the
 * index.
 */
package com.pribetix.camera.view.menu.holder;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.MenuHost;
import com.pribetix.camera.view.menu.holder.base.MenuFunction;
import com.pribetix.camera.view.menu.holder.base.MenuItem;
import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.utils.AppPreferences;

import java.util.ArrayList;

public class CropFunction extends MenuFunction {

    public CropFunction(MenuHost host, MenuDataSource.StateChangeListener listener) {
        super(null);
        this.host = host;
        this.listener = listener;
        items = new ArrayList<>();
        {
            MenuItem item = new MenuItem();
            item.setKey("");
            // Names come from the application context's resources, so MainApplication must be set
            // up before this constructor runs.
            String name = MainApplication.getAppContext().getResources().getString(R.string.crop_1_1);
            item.setName(name);
            item.setIndex(0);
            item.setIcon(R.drawable.camera_square_black);
            item.setSelectedIcon(R.drawable.camera_square_white);
            items.add(item);
        }
        {
            MenuItem item = new MenuItem();
            item.setKey("");
            String name = MainApplication.getAppContext().getResources().getString(R.string.crop_3_4);
            item.setName(name);
            item.setIndex(1);
            item.setIcon(R.drawable.camera_photo_black);
            item.setSelectedIcon(R.drawable.camera_photo_white);
            items.add(item);
        }

        {
            MenuItem item = new MenuItem();
            item.setKey("");
            String name = MainApplication.getAppContext().getResources().getString(R.string.full);
            item.setName(name);
            item.setIndex(2);
            item.setIcon(R.drawable.camera_full_black);
            item.setSelectedIcon(R.drawable.camera_full_white);
            items.add(item);
        }
        // The saved type maps to an index: CROP_TYPE_1_1 to 0, CROP_TYPE_4_3 to 1, CROP_TYPE_16_9
        // to 2. Any other value, including null, leaves selectedIndex unchanged.
        CropType cropType = AppPreferences.getInstance().getCropType();
        if (CropType.CROP_TYPE_1_1.equals(cropType)) {
            selectedIndex = 0;
        } else if (CropType.CROP_TYPE_4_3.equals(cropType)) {
            selectedIndex = 1;
        } else if (CropType.CROP_TYPE_16_9.equals(cropType)) {
            selectedIndex = 2;
        }

    }

    @Override
    public void onSelect(MenuSelectListener selectListener) {
        if (selectListener != null) {
            // The listener gets 1, 2 or 3 rather than the index. With full selected at index 2, it
            // receives 3.
            selectListener.setCropRatio(getSelectedIndex() + 1);
        }
    }

}
