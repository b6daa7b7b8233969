/*
 * Handles menu clicks on the cutout edit board. A text item, layer type 305, opens the text editor
 * with request code 101 unless 15 stickers already exist, in which case a toast is shown and the
 * method returns. Any other item becomes the board's active mode: its view replaces the submenu
 * content, the operation layout is hidden, and the top layout animates out before the tools are
 * hidden. Type 305 and 306 clicks that get this far also log a tracking event.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.text.TextEditorActivity;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.animation.AnimationHelper;
import com.fennomex.camera.lite.cutout.callback.BottomEditModel;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;
import com.fennomex.camera.lite.tracking.EventTracker;
import com.fennomex.camera.lite.utils.ToastUtils;

class SubMenuClickListener implements BottomEditModel {
  final CutOutEditBoard owner;
  SubMenuClickListener(CutOutEditBoard cutOutEditBoard) {
    owner = cutOutEditBoard;
  }

  @Override
  public void onMenuItemClick(CutoutMenuItem cutoutMenuItem) {
    CutOutLayer cutOutLayer = cutoutMenuItem.getLayer();
    String tag = null;

    if (cutOutLayer.type == 305) {
      // At 15 or more stickers, the return also skips the tracking event below.
      if (owner.operationHelper.getStickerCount() >= 15) {

        String msg = String.format(((BaseOperationItemView) owner).rootView.getContext()
            .getResources().getString(R.string.max_select_counts), 15);
        ToastUtils.show(((BaseOperationItemView) owner).rootView.getContext(), msg);
        return;
      }
      TextEditorActivity.Companion.start(owner.activity, "cutout_edit_page", 101, null);
    } else {
      owner.activeMode = cutoutMenuItem;
      owner.submenuLayout.setVisibility(View.VISIBLE);
      owner.operationLayout.setVisibility(View.GONE);
      //获取二级菜单的View
      ViewParent parent;
      View view = cutoutMenuItem.createView(LayoutInflater.from(((BaseOperationItemView) owner).rootView.getContext()));
      // A view that is still attached is detached by emptying its parent, because addView would
      // throw for a child that already has a parent.
      parent = view.getParent();
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeAllViews();
      }
      owner.submenuLayout.removeAllViews();
      owner.submenuLayout.addView(view);
      // Gives the newly added view and its item to the board's after-layout step.
      CutOutEditBoard.access$runAfterLayout(owner, view, cutoutMenuItem);
      // The tools are hidden in the animation's callback, not right away.
      AnimationHelper.playUpOutAnimation(owner.topLayout, () -> owner.setToolsVisible(false));
    }
    // Only types 305 and 306 set a tag; other items log nothing.
    switch (cutOutLayer.type) {
      case 305:
        tag = "sub_menu_text";
        break;
      case 306:
        tag = "sub_menu_status";
        break;
    }

    if (tag != null) {
      CameraSettings cameraSettings = CameraSettings.getInstance(MainApplication.getAppContext());
      EventTracker
          .logEvent("cutout_edit_function", owner.currentMode,
              null, null,
              null, cameraSettings.getTrackingValue(), tag);
    }
  }

  @Override
  public void close() {

  }
}
