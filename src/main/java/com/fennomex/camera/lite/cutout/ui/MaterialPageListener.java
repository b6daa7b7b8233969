/*
 * Connects the material pager to the editing canvas. The value stored by onScrollStateChanged
 * decides what a picked item does. At 0 the item's image becomes the canvas background with its
 * own undo step. At 1 it goes to access$startSmartCrop, and at 2 it goes to addStickerFromStore;
 * both of these refuse at 15 stickers. Page scroll callbacks shift the canvas's bottom margin and
 * tint it, and pendingStickerPath, shared with the board, dedupes repeated picks at 0 until the
 * next scroll state change clears it.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.data.CutOutStateItem;
import com.fennomex.camera.lite.cutout.callback.AssetModel;
import com.fennomex.camera.lite.cutout.ui.operation.BitmapLoader;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.utils.DeviceUtils2;
import com.fennomex.camera.lite.utils.ToastUtils;

class MaterialPageListener implements AssetModel {
    final CutOutEditBoard editor;
    private int scrollState;
    private String lastSource;
    private int savedMargin;
    /**
     * Holds the latest positionOffsetPixel. While it is non-zero, a newly set background does not
     * show the delete button.
     */
    private int pageColor;

    MaterialPageListener(CutOutEditBoard board) {
        editor = board;
        lastSource = "";
        savedMargin = 0;
        pageColor = 0;
    }

    @Override
    public void onMaterialSelected(MaterialItem materialItem, boolean fromStore) {
        // Picking the same path again at state 0 is ignored, so one background is not loaded and
        // pushed to history twice; the other states act on each pick, up to the cap.
        if (scrollState == 0
                && editor.pendingStickerPath != null
                && editor.pendingStickerPath.equals(materialItem.getPath())) {
            // do nothing
            return;
        }
        // The path is stored before the load starts, so a second pick of the same item during
        // loading already hits the dedupe check.
        editor.pendingStickerPath = materialItem.getPath();
        if (scrollState == 0) {
            // The rest runs in the load callback. A null bitmap only shows a toast and leaves the
            // background and history as they were.
            BitmapLoader.load(editor.activity, editor.pendingStickerPath, bitmap -> {
                if (bitmap != null) {
                    if (editor.stickerMode == null) {
                        editor.stickerMode = editor.operationHost.createDefaultEditor();
                    }
                    editor.operationPanel.notifyOperationChanged(editor.stickerMode);
                    editor.editCanvasView.setBitmap(bitmap);
                    editor.isTransparentBackground = true;

                    // With the guide on screen the canvas enters compare mode instead of
                    // refocusing on the background layer; the two checks never both run.
                    if (editor.guideView.getVisibility() == View.VISIBLE) {
                        editor.editCanvasView.enableCompareMode();
                    }
                    if (editor.guideView.getVisibility() != View.VISIBLE) {
                        editor.editCanvasView.onCutoutChanged(editor.stickerMode.getLayer(), null, editor.isTransparentBackground);
                        editor.editCanvasView.deselectSticker();
                    }
                    if (pageColor == 0) {
                        editor.editCanvasView.setBackgroundDeleteButton(true);
                    }
                    // Store items keep their source name and gallery picks are tagged
                    // local_gallery; the tag is copied to backgroundTag and saved in the history
                    // item together with the path.
                    if (fromStore) {
                        lastSource = materialItem.getSourceName();
                    } else {
                        lastSource = "local_gallery";
                    }
                    editor.backgroundTag = lastSource;
                    CutOutStateItem stateItem = CutOutStateItem.create(editor.operationHost.getTabs(), editor.pendingStickerPath, editor.backgroundTag);
                    editor.operationHost.getTabs().push(stateItem);
                    editor.refreshUndoRedo();
                } else {
                    ToastUtils.show(editor.rootView.getContext(), R.string.store_load_failed);
                }
            });
        } else if (scrollState == 1) {
            // At the cap a formatted toast is shown and nothing is added. The same limit of 15
            // guards the sub-page and the duplicate paths.
            if (editor.operationHelper.getStickerCount() >= 15) {
                String errorMsg = String.format(editor.rootView.getContext().getResources().getString(R.string.max_select_counts), 15);
                ToastUtils.show(editor.rootView.getContext(), errorMsg);
                return;
            }
            CutOutEditBoard.access$startSmartCrop(editor, editor.pendingStickerPath, materialItem.getSourceName(), fromStore, 1);
        } else if (scrollState == 2) {
            if (editor.operationHelper.getStickerCount() >= 15) {
                String errorMsg = String.format(editor.rootView.getContext().getResources().getString(R.string.max_select_counts), 15);
                ToastUtils.show(editor.rootView.getContext(), errorMsg);
                return;
            }
            // Store items are added with type 2 and gallery items with type 1. Only gallery adds
            // first set the panel's edit mode from showStickerDotGuide.
            int type;
            if (fromStore) {
                type = 2;
            } else {
                type = 1;
                editor.operationPanel.setEditMode(editor.showStickerDotGuide);
            }
            editor.operationHelper.addStickerFromStore(materialItem, editor.operationPanel, editor.editCanvasView,
                    type, () -> editor.refreshUndoRedo());
        }
        // A pick that gets this far hides the guide; the dedupe and cap returns leave it showing.
        if (editor.guideView.getVisibility() == View.VISIBLE) {
            editor.guideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        scrollState = state;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editor.editCanvasView.getLayoutParams();
        if (savedMargin == 0) {
            savedMargin = layoutParams.bottomMargin;
        }
        layoutParams.bottomMargin = editor.bottomMargin;
        editor.editCanvasView.setLayoutParams(layoutParams);
        // Clearing the path after every state change lets the same item be picked again at state 0
        // once the pager has moved.
        editor.pendingStickerPath = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
        pageColor = positionOffsetPixel;
        if (editor.editCanvasView == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editor.editCanvasView.getLayoutParams();
        layoutParams.bottomMargin = editor.bottomMargin + (int) positionOffset;
        editor.editCanvasView.setLayoutParams(layoutParams);
        // At rest, when the pixel offset is 0, the border returns and at state 0 the delete button
        // follows isTransparentBackground. Mid-scroll the border goes, the canvas is tinted by the
        // pixel offset, and the delete button is hidden.
        if (positionOffsetPixel == 0) {
            if (scrollState == 0) {
                editor.editCanvasView.setBackgroundDeleteButton(editor.isTransparentBackground);
            }
            editor.editCanvasView.setBorder(true);
        } else {
            editor.editCanvasView.setBorder(false);
            editor.editCanvasView.setPercentBackgroundColor(positionOffsetPixel);
            if (scrollState == 0) {
                editor.editCanvasView.setBackgroundDeleteButton(false);
            }
        }

        if (editor.guideView.getVisibility() == View.VISIBLE) {
            editor.guideView.onPageScrolled(position, positionOffset, positionOffsetPixel);
        }
    }

    @Override
    public void onPageSelected(int position) {
        DeviceUtils2.setBackgroundAlpha(editor.activity.getApplication(), position);
        if (editor.guideView.getVisibility() == View.VISIBLE) {
            editor.guideView.onPageSelected(position);
        }
    }

    @Override
    public void close() {

    }
}
