package com.fennomex.camera.lite.views.cameracontrols;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.model.settings.CameraSettingsAccessor;

/**
 * Must run while the menu view is bound. After unbind the aspect-ratio toggle field is null, and
 * run() would throw.
 */
class AspectRatioIconsTask implements Runnable {
  final MenuControlView menuView;

  AspectRatioIconsTask(MenuControlView view) {
    menuView = view;
  }

  @Override
  public void run() {
    // Switch to the full icon set when the full aspect ratio option is available
    if (CameraSettingsAccessor.getInstance().isFullAspectRatioSupported()) {
      menuView.aspectRatioToggleViewGroup.setImageIds(R.array.full_aspect_ratio_icons);
    }
  }
}
