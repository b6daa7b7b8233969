package com.pribetix.camera.view.menu.panel.item;

/** Choices made in the camera's menu panel; each returns whether it consumed the choice. */
public interface MenuClickListener {
    void onFunctionSelected(int function);

    boolean onCloseClicked();

    boolean onSwitchCameraClicked();

    boolean onFlashModeSelected(int mode);

    boolean onCaptureModeSelected(int mode);

    /** HDR chosen in the top menu: 0 off, 1 on. */
    void onHdrModeSelected(int mode);

    /** A second-menu choice: the entry (0 grid, 1 vignette, 2 blur) and its index. */
    void onEffectMenuSelected(int entry, int index);
}
