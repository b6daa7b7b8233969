package com.pribetix.camera.view.menu.panel.item;

/** Choices made in the camera's menu panel; each returns whether it consumed the choice. */
public interface MenuClickListener {
    void onFunctionSelected(int function);

    boolean onCloseClicked();

    boolean onSwitchCameraClicked();

    boolean onFlashModeSelected(int mode);

    boolean onCaptureModeSelected(int mode);
}
