/*
 * Handles cutout menu choices for a CutOutEditBoard, reading and changing its panels, canvas and
 * mode fields directly. Choosing an item with layer type 313 saves the canvas's selected sticker
 * after a storage check, animates it toward a tab icon and logs an event. Any other type puts the
 * item's view into the submenu, shows or hides the cutout tools, stops with a toast on some style
 * and type pairs when the background is not transparent, and otherwise sets up the canvas for that
 * type and logs it. A changed operation passes the matching sticker to the canvas.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.prefs.CutConfigPrefs;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.animation.AnimationHelper;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.callback.OperationListener;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;
import com.fennomex.camera.lite.cutout.ui.loading.OperationAnimationLayout;
import com.fennomex.camera.lite.cutout.ui.operation.StickerManager;
import com.fennomex.camera.lite.sticker.BitmapSticker;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.ToastUtils;
import com.fennomex.camera.lite.stats.EventTracker;

class OperationActionListener implements OperationListener {
    final CutOutEditBoard owner;

    OperationActionListener(CutOutEditBoard parameter) {
        owner = parameter;
    }

    @Override
    public void onOperationSelected(CutoutMenuItem item) {
        // With no selected operation neither branch runs, and the user only sees a toast.
        if (owner.operationPanel.getSelectedOperation() == null) {
            ToastUtils.showToast(owner.rootView.getContext(), R.string.choice_prospects);
            return;
        }
        CutOutLayer mainData = item.getLayer();
        if (313 == mainData.type) {
            // The sticker dot guide is shown once: the first save writes false to the preference
            // and hides the dot through setEditMode(false).
            if (owner.showStickerDotGuide) {
                CutConfigPrefs.putBoolean("cut_config", owner.editCanvasView.getContext(), "save_sticker_dot_guide", false);
                owner.showStickerDotGuide = false;
                owner.operationPanel.setEditMode(owner.showStickerDotGuide);
            }
            int storageStatus = FileUriUtils.getStorageStatus();
            // A storage status of 2 stops the save with the not-enough-storage toast; any other
            // value lets it continue.
            if (storageStatus == 2) {
                ToastUtils.showToast(owner.rootView.getContext(), R.string.not_enough_storage);
                return;
            }
            // animate the selected sticker into the tab icon
            BitmapSticker bitmapSticker = owner.editCanvasView.getCurrentSelectSticker();
            if (bitmapSticker == null) {
                return;
            }
            Bitmap stickerBitmap = bitmapSticker.getBitmap();
            // If getTabView returns null the fly animation is skipped, but the sticker is still
            // saved and the event logged.
            final View stickerIconView = owner.operationPanel.getTabView(4);
            if (stickerIconView != null) {
                Rect end = OperationAnimationLayout.getWindowRect(stickerIconView);
                Matrix matrix = bitmapSticker.getMatrix();
                Rect start = OperationAnimationLayout.getWindowRect(owner.editCanvasView);
                ImageView iconView = stickerIconView.findViewById(R.id.iv_tab_icon);
                // Both rects are in window coordinates, so the 900 ms animation runs from the
                // canvas area to the tab icon, starting from the sticker's current matrix.
                owner.animationLayout.startAnimation(iconView, stickerBitmap, matrix, start, end, 900);
            }

            // The save result is delivered later through StickerSaveCallback; the event below is
            // logged without waiting for it.
            StickerManager.saveSticker(owner.editCanvasView.getContext(), stickerBitmap, new StickerSaveCallback(this));
            CameraSettings cameraSettings = CameraSettings.getInstance(owner.rootView.getContext());
            boolean logged = org.ellalor.account.core.helper.AccountManager.isLogin(owner.rootView.getContext());
            String style = owner.operationPanel.getCurrentOperation().getLayer().getEventName();
            String mode = cameraSettings.getMode();
            EventTracker.trackEvent("cutout_edit_function", owner.fromSource, style, logged ? "login" : "not_login", null, mode,
                    "sub_menu_save_sticker");
        } else {
            owner.activeMode = item;
            owner.submenuLayout.setVisibility(View.VISIBLE);
            owner.operationLayout.setVisibility(View.GONE);
            LayoutInflater inflater = LayoutInflater.from(owner.rootView.getContext());
            View view = item.createView(inflater);
            // A View can have only one parent, so a view still attached from an earlier showing is
            // detached by emptying its old parent before it goes into the cleared submenu.
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeAllViews();
            }
            owner.submenuLayout.removeAllViews();
            owner.submenuLayout.addView(view);
            CutOutEditBoard.access$runAfterLayout(owner, view, item);

            // Type 304 keeps the tools visible and refreshes undo and redo; any other type slides
            // the top layout out and hides the tools once that animation ends.
            if (304 == mainData.type) {
                owner.isCutoutMode = true;
                owner.setToolsVisible(true);
                owner.refreshUndoRedo();
            } else {
                owner.isCutoutMode = false;
                AnimationHelper.playUpOutAnimation(owner.topLayout, () -> owner.setToolsVisible(false));
            }
            CutoutMenuItem operation = owner.operationPanel.getCurrentOperation();
            if (operation == null) {
                return;
            }
            CutOutLayer currentStyle = operation.getLayer();
            // With a non-transparent background, style 201 rejects type 302, and style 202 rejects
            // types 301 and 302. For example, style 202 with type 301 returns here, after the
            // submenu is already showing but before setEdit or any event logging.
            if (!owner.isTransparentBackground) {
                switch (currentStyle.type) {
                    case 201:
                        if (mainData.type == 302) {
                            ToastUtils.showToast(owner.rootView.getContext(), R.string.choose_background);
                            return;
                        }
                        break;
                    case 202:
                        switch (mainData.type) {
                            case 301:
                            case 302:
                                ToastUtils.showToast(owner.rootView.getContext(), R.string.choose_background);
                                return;
                        }
                        break;
                }
            }
            String menu_name = null;
            // Types 301 to 304 each put the canvas into edit mode and pick an event name; 304 also
            // enables zoom and eraser type 1, and 302 shows the crop view. Any other type leaves
            // menu_name null, so no event is logged.
            switch (mainData.type) {
                case 304:
                    owner.editCanvasView.setEdit(true);
                    menu_name = "sub_menu_eraser";
                    owner.editCanvasView.setZoomable(true);
                    owner.editCanvasView.setEraserType(1);
                    break;
                case 303:
                    owner.editCanvasView.setEdit(true);
                    menu_name = "sub_menu_opacity";
                    break;
                case 302:
                    owner.editCanvasView.setEdit(true);
                    owner.editCanvasView.showCropView();
                    menu_name = "sub_menu_crop";
                    break;
                case 301:
                    owner.editCanvasView.setEdit(true);
                    menu_name = "sub_menu_filter";
                    break;
            }
            // The background delete button is hidden for every non-save item that reaches this
            // point.
            if (owner.operationPanel != null) {
                owner.editCanvasView.setBackgroundDeleteButton(false);
            }
            if (menu_name != null) {
                String style = operation.getLayer().getEventName();
                Context context = MainApplication.getAppContext();
                CameraSettings cameraSettings = CameraSettings.getInstance(context);
                boolean logged = org.ellalor.account.core.helper.AccountManager.isLogin(context);
                EventTracker.trackEvent("cutout_edit_function", owner.fromSource, style, logged ? "login" : "not_login", null, cameraSettings.getMode(), menu_name);
            }
        }
    }

    @Override
    public void onOperationChanged(CutoutMenuItem item) {
        // Looks up the sticker tied to the item's layer and hands the layer, that sticker and the
        // background transparency to the canvas.
        BitmapSticker currentSticker = owner.operationHelper.findStickerByType(item.getLayer());
        owner.editCanvasView.onCutoutChanged(item.getLayer(), currentSticker, owner.isTransparentBackground);
    }

    @Override
    public void close() {

    }
}
