/*
 * Turns sticker gestures on the canvas into editor updates. Several callbacks report a usage
 * event, and most look up the touched sticker's OperationMenuController through operationHelper.
 * Changes that can be undone push a CutOutStateItem onto the history from operationHost.getTabs()
 * and refresh the undo and redo buttons: drag and zoom ends record the sticker's place, and
 * deletes and duplicates record removal and addition. Adds and deletes keep ShareUseReporter's id
 * lists in step with the photo model's type, and double tap and edit open TextEditorActivity with
 * the model's textInfo.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.text.TextEditorActivity;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.data.CutOutStateItem;
import com.fennomex.camera.lite.cutout.data.StickerAction;
import com.fennomex.camera.lite.cutout.ui.operation.OperationHistory;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.sticker.BitmapSticker;
import com.fennomex.camera.lite.sticker.Sticker;
import com.fennomex.camera.lite.sticker.StickerView;
import com.fennomex.camera.lite.store.ShareUseReporter;
import com.fennomex.camera.lite.utils.ToastUtils;
import com.fennomex.camera.lite.statistics.EventTracker;

import org.ellalor.account.core.helper.AccountManager;

class StickerOperationListener implements StickerView.OnStickerOperationListener {
    final CutOutEditBoard editor;

    StickerOperationListener(CutOutEditBoard board) {
        editor = board;
    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker currentSticker) {
        Context context = MainApplication.getAppContext();
        CameraSettings settings = CameraSettings.getInstance(context);
        // publish event
        EventTracker.report("cutout_edit_function",
                editor.fromSource,
                null,
                AccountManager.isLogin(context) ? "login" : "not_login",
                null,
                settings.getDeviceId(),
                "sub_asset_rotate");
        // With isAdjustEnabled on, the panel's selected operation follows the sticker that was
        // just zoomed.
        if (settings.isAdjustEnabled()) {
            OperationMenuController controller = editor.operationHelper.findEditorBySticker(currentSticker);
            editor.operationPanel.notifyOperationChanged(controller);
        }
        // Runs after the event and the highlight, and adds a step only for stickers that have a
        // controller.
        recordPlace(currentSticker);
    }

    /** A move, scale or turn of a layer that has a menu is one undo step, as its other changes are. */
    private void recordPlace(Sticker sticker) {
        OperationMenuController controller = editor.operationHelper.findEditorBySticker(sticker);
        if (controller != null) {
            OperationHistory history = editor.operationHost.getTabs();
            // Undo goes back to where the touch began (a layer's landing animation moves it after its first snapshot),
            // in a step of its own: the step before keeps its place for its own undo and redo.
            StickerAction before = new StickerAction().set((BitmapSticker) sticker, controller.getLayer());
            // getSavedMatrix holds the touch-start place; it is copied into a new Matrix so later
            // changes to the view's saved matrix do not alter this history entry, while set() took
            // the rest from the sticker as it is now.
            before.matrix = new Matrix(editor.editCanvasView.getStickerLayout().getStickerView().getSavedMatrix());
            // The item kind 0 is used only for this place step; deletes pass 2 and duplicates pass
            // 1.
            history.push(CutOutStateItem.create(history, (BitmapSticker) sticker, before, controller.getLayer(), 0));
            editor.refreshUndoRedo();
        }
    }

    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {
        // Only BitmapStickers with a photo model are tracked. Type 2 adds a sticker id and 3 a
        // status text id, type 1 adds an asset id only when that id is not empty, and other types
        // are ignored.
        if (sticker instanceof BitmapSticker) {
            BrushEvent brush = ((BitmapSticker) sticker).getPhotoModel();
            if (brush != null && brush.type == 2) {
                ShareUseReporter.addStickerId(brush.id);
            } else if (brush != null && brush.type == 3) {
                ShareUseReporter.addStatusTextId(brush.id);
            } else if (brush != null && brush.type == 1 && !TextUtils.isEmpty(brush.id)) {
                ShareUseReporter.addAssetId(brush.id);
            }
        }
    }

    @Override
    public void onStickerDeleted(@NonNull Sticker sticker) {
        Context context = MainApplication.getAppContext();
        CameraSettings settings = CameraSettings.getInstance(context);
        // publish event
        EventTracker.report("cutout_edit_function",
                editor.fromSource,
                null,
                AccountManager.isLogin(context) ? "login" : "not_login",
                null,
                settings.getDeviceId(),
                "sub_asset_fg_del");
        // Removal mirrors onStickerAdded, except that a type 1 id is removed even when it is
        // empty.
        if (sticker instanceof BitmapSticker) {
            BrushEvent brush = ((BitmapSticker) sticker).getPhotoModel();
            if (brush != null && brush.type == 2) {
                ShareUseReporter.removeStickerId(brush.id);
            } else if (brush != null && brush.type == 3) {
                ShareUseReporter.removeStatusTextId(brush.id);
            } else if (brush != null && brush.type == 1) {
                ShareUseReporter.removeAssetId(brush.id);
            }
        }
        // Only a sticker with a controller leaves the panel and the helper and gets a history step
        // of kind 2; refreshStickerGuide runs in every case.
        OperationMenuController controller = editor.operationHelper.findEditorBySticker(sticker);
        if (controller != null) {
            editor.operationPanel.removeOperation(controller);
            editor.operationHelper.removeEditor(controller);

            CutOutStateItem item = CutOutStateItem.create(editor.operationHost.getTabs(), (BitmapSticker) sticker, null, controller.getLayer(), 2);
            editor.operationHost.getTabs().push(item);
            editor.refreshUndoRedo();
        }
        editor.refreshStickerGuide();
    }

    @Override
    public void onStickerChanged(@NonNull Sticker sticker) {
        Context context = MainApplication.getAppContext();
        CameraSettings settings = CameraSettings.getInstance(context);
        // publish event
        EventTracker.report("cutout_edit_function",
                editor.fromSource,
                null,
                AccountManager.isLogin(context) ? "login" : "not_login",
                null,
                settings.getDeviceId(),
                "sub_asset_copy");
        // The event is reported before the cap check, so a refused copy is still counted.
        if (editor.operationHelper.getStickerCount() >= 15) {
            String errorMsg = String.format(editor.rootView.getContext().getResources().getString(R.string.max_select_counts), 15);
            ToastUtils.show(editor.rootView.getContext(), errorMsg);
            return;
        }
        // The photo model is taken through copy() rather than shared by reference. Without one,
        // brushEvent stays null and the id is drawn for type 1.
        BrushEvent brushEvent = null;
        if (sticker instanceof BitmapSticker && ((BitmapSticker) sticker).getPhotoModel() != null) {
            brushEvent = ((BitmapSticker) sticker).getPhotoModel().copy();
        }
        BitmapSticker bitmapSticker = new BitmapSticker(editor.rootView.getContext(), brushEvent, sticker.getBitmap());
        bitmapSticker.setType(1);
        // The renderer bean and alpha are carried over, while the new sticker is set to type 1
        // whatever the photo model's type is.
        bitmapSticker.setRendererBean(sticker instanceof BitmapSticker ? ((BitmapSticker) sticker).getRendererBean() : null);
        bitmapSticker.applyAlpha(sticker.getAlpha());
        // The copy is shifted 20 right and 20 down, so an original at (100, 100) gets a copy at
        // (120, 120) instead of one hidden exactly under it.
        Matrix matrix = new Matrix(sticker.getMatrix());
        matrix.postTranslate(20, 20);
        bitmapSticker.setMatrix(matrix);
        int type = brushEvent == null ? 1 : brushEvent.type;
        // nextIdForType gets the photo model's type, not the sticker type set above.
        int id = editor.operationHelper.nextIdForType(type);
        editor.editCanvasView.addStickerWithScale(bitmapSticker, bitmapSticker.getScale());
        // The original's controller is handed over with the new sticker, and only a non-null item
        // view leads to a history step of kind 1.
        OperationMenuController controller = editor.operationHelper.findEditorBySticker(sticker);
        BaseOperationItemView itemView = editor.operationHelper.addSticker(editor.operationPanel, bitmapSticker, id, controller);
        if (itemView != null) {
            CutOutStateItem item = CutOutStateItem.create(editor.operationHost.getTabs(), bitmapSticker, null, itemView.getLayer(), 1);
            editor.operationHost.getTabs().push(item);
            editor.refreshUndoRedo();
        }
    }

    @Override
    public void onStickerDoubleTapped(@NonNull Sticker sticker) {
        if (sticker instanceof BitmapSticker) {
            BrushEvent brush = ((BitmapSticker) sticker).getPhotoModel();
            // Only a photo model of type 4 opens the text editor, with request code 101.
            if (brush != null && brush.type == 4) {
                TextEditorActivity.Companion.start(editor.activity, "cutout_edit_page", 101, brush.textInfo);
            }
        }
    }

    @Override
    public void onStickerEdited(@NonNull Sticker sticker) {
        // Unlike double tap, there is no type check here: any BitmapSticker with a photo model opens the text editor.
        if (sticker instanceof BitmapSticker) {
            BrushEvent brush = ((BitmapSticker) sticker).getPhotoModel();
            if (brush != null) {
                TextEditorActivity.Companion.start(editor.activity, "cutout_edit_page", 101, brush.textInfo);
            }
        }
    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker) {
        // Flips are reported but, unlike moves and zooms, push no history step.
        Context context = MainApplication.getAppContext();
        CameraSettings settings = CameraSettings.getInstance(context);
        // publish event
        EventTracker.report("cutout_edit_function",
                editor.fromSource,
                null,
                AccountManager.isLogin(context) ? "login" : "not_login",
                null,
                settings.getDeviceId(),
                "sub_asset_flip");
    }

    @Override
    public void onStickerClicked(@NonNull Sticker currentStickerInfo) {
        // current sticker bring to top
        editor.editCanvasView.setBringToFrontCurrentSticker(currentStickerInfo);
        // Bringing the sticker to the front happens even without a controller; everything after
        // this needs one.
        OperationMenuController controller = editor.operationHelper.findEditorBySticker(currentStickerInfo);
        if (controller == null) {
            return;
        }
        Context context = MainApplication.getAppContext();
        CameraSettings settings = CameraSettings.getInstance(context);
        if (settings.isAdjustEnabled()) {
            // highlight related menu if exists
            editor.operationPanel.notifyOperationChanged(controller);
        }
        // The layer and its sticker are looked up before the early returns, but they are used only
        // when no activeMode is set and the selected tab's layer is type 104, the tab
        // onTabSelected reports as tab_edit.
        CutOutLayer layer = controller.getLayer();
        BitmapSticker region = editor.operationHelper.findStickerByType(layer);
        if (editor.activeMode != null) {
            return;
        }
        CutoutMenuItem selectedItem = editor.operationPanel.getCurrentOperation();
        if (selectedItem == null) {
            return;
        }
        // only the edit tab follows the clicked sticker
        if (selectedItem.getLayer().type != 104) {
            return;
        }
        editor.editCanvasView.onCutoutChanged(layer, region, editor.isTransparentBackground);
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {
        Context context = MainApplication.getAppContext();
        CameraSettings settings = CameraSettings.getInstance(context);
        // publish event
        EventTracker.report("cutout_edit_function",
                editor.fromSource,
                null,
                AccountManager.isLogin(context) ? "login" : "not_login",
                null,
                settings.getDeviceId(),
                "sub_asset_rotate");
        if (settings.isAdjustEnabled()) {
            OperationMenuController controller = editor.operationHelper.findEditorBySticker(sticker);
            editor.operationPanel.notifyOperationChanged(controller);
        }
        // Same steps as onStickerZoomFinished, plus the guide's frame check while the guide is
        // visible.
        recordPlace(sticker);
        if (editor.guideView.getVisibility() == View.VISIBLE) {
            editor.guideView.checkStickerInFrame(sticker);
        }
    }

    @Override
    public void onBlankAreaClicked() {
        if (editor.activeMode != null) {
            return;
        }
        CutoutMenuItem selectedItem = editor.operationPanel.getCurrentOperation();
        if (selectedItem == null) {
            return;
        }
        // A blank tap with no activeMode and a selected tab changes the selection, and the canvas
        // refocuses only on the type 104 tab.
        boolean needAnimated = selectedItem.getLayer().type == 104;
        // Without a background operation, the panel's current style layer is used and the
        // selection is cleared. With one, its layer is used and the panel reselects it while
        // isTransparentBackground is set, so the background stays selected after a blank tap.
        if (editor.stickerMode == null) {
            CutOutLayer layer = editor.operationPanel.getCurrentStyle();
            if (needAnimated) {
                editor.editCanvasView.onCutoutChanged(layer, null, editor.isTransparentBackground);
            }
            editor.operationPanel.notifyOperationDeselected(null);
        } else {
            CutOutLayer layer = editor.stickerMode.getLayer();
            if (needAnimated) {
                editor.editCanvasView.onCutoutChanged(layer, null, editor.isTransparentBackground);
            }
            if (editor.isTransparentBackground) {
                editor.operationPanel.notifyOperationChanged(editor.stickerMode);
            } else {
                editor.operationPanel.notifyOperationDeselected(null);
            }
        }
    }

    @Override
    public void onHistoryChanged() {
        // Lets history changes coming from the sticker view update the buttons as well.
        editor.refreshUndoRedo();
    }
}
