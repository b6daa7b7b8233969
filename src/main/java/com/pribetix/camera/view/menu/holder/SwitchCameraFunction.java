/*
 * Provides a single switch-camera button that calls switchCamera() on the MenuSelectListener when
 * selected. It is disabled at construction if CameraUtils finds no front camera.
 */
package com.pribetix.camera.view.menu.holder;

import android.hardware.Camera;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.MenuDataSource;
import com.pribetix.camera.view.menu.MenuHost;
import com.pribetix.camera.view.menu.holder.base.MenuFunction;
import com.pribetix.camera.view.menu.holder.base.MenuItem;
import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;
import com.fennomex.camera.lite.utils.CameraUtils;

import java.util.ArrayList;

public class SwitchCameraFunction extends MenuFunction {

    public SwitchCameraFunction(MenuHost host, MenuDataSource.StateChangeListener listener) {
        super(null);
        this.host = host;
        this.listener = listener;
        items = new ArrayList<>();
        {
            MenuItem item = new MenuItem();
            item.setIcon(R.drawable.camera_menu_switch_b);
            item.setSelectedIcon(R.drawable.camera_menu_switch_w);
            items.add(item);
        }
        // Checked once, when the function is built; nothing in this class enables it again.
        if (!CameraUtils.hasFrontCamera(new Camera.CameraInfo())) {
            setEnabled(false);
        }
    }

    @Override
    public void onSelect(MenuSelectListener selectListener) {
        // A null listener turns the tap into a no-op.
        if (selectListener != null) {
            selectListener.switchCamera();
        }
    }
}
