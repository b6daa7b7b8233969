/*
 * A process-wide holder of the listener that receives camera menu selections. It is one eager
 * instance, and its listener stays null until setMenuSelectListener is called.
 */
package camera.core.control;

import com.pribetix.camera.view.menu.holder.base.MenuSelectListener;

/**
 * Holds the receiver of camera menu choices.
 */
public class CameraControl {
    private static final CameraControl INSTANCE = new CameraControl();
    private MenuSelectListener menuSelectListener;

    public static CameraControl getInstance() {
        return INSTANCE;
    }

    public MenuSelectListener getMenuSelectListener() {
        return menuSelectListener;
    }

    public void setMenuSelectListener(MenuSelectListener listener) {
        menuSelectListener = listener;
    }
}
