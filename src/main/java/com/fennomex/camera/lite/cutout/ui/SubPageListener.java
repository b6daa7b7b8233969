/*
 * Handles the sticker sub-pages of the cutout editor. Picks add a store sticker under the shared
 * cap of 15, with a type chosen by the mode from onModeChanged. Page scrolling moves and tints the
 * canvas the way the material pager does. Closing and resetting the sub-page both call
 * access$restoreEditMode with true.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.widget.RelativeLayout;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.presenter.StickerPresenter;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.utils.DeviceUtils2;
import com.fennomex.camera.lite.utils.ToastUtils;

class SubPageListener implements StickerPresenter {
    final CutOutEditBoard editor;
    private int savedMargin;
    /**
     * Starts at 0, so a pick before any mode change is added with type 3.
     */
    private int mode;

    SubPageListener(CutOutEditBoard board) {
        editor = board;
        savedMargin = 0;
    }

    @Override
    public void onSubMaterialSelected(MaterialItem materialItem) {
        if (editor.operationHelper.getStickerCount() >= 15) {
            String errorMsg = String.format(editor.rootView.getContext().getResources().getString(R.string.max_select_counts), 15);
            ToastUtils.show(editor.rootView.getContext(), errorMsg);
            return;
        }
        // Mode 4 adds with type 2 and every other mode adds with type 3.
        int type = mode == 4 ? 2 : 3;
        // refreshUndoRedo is passed as the callback instead of being called here, so the buttons
        // update when the add reports back.
        editor.operationHelper.addStickerFromStore(materialItem, editor.operationPanel, editor.editCanvasView, type, () -> editor.refreshUndoRedo());
    }

    @Override
    public void close() {
        CutOutEditBoard.access$restoreEditMode(editor, true);
    }

    @Override
    public void onModeChanged(int mode) {
        this.mode = mode;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editor.editCanvasView.getLayoutParams();
        // 0 marks savedMargin unset, so only the first margin seen is kept before the canvas
        // returns to the base margin.
        if (savedMargin == 0) {
            savedMargin = layoutParams.bottomMargin;
        }
        layoutParams.bottomMargin = editor.bottomMargin;
        editor.editCanvasView.setLayoutParams(layoutParams);
    }

    @Override
    public void onSubPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
        if (editor.editCanvasView == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editor.editCanvasView.getLayoutParams();
        layoutParams.bottomMargin = editor.bottomMargin + (int) positionOffset;
        editor.editCanvasView.setLayoutParams(layoutParams);
        // Unlike the material pager there is no delete button handling: at rest the border comes
        // back, and while scrolling it is hidden and the canvas is tinted by the pixel offset.
        if (positionOffsetPixel == 0) {
            editor.editCanvasView.setBorder(true);
        } else {
            editor.editCanvasView.setBorder(false);
            editor.editCanvasView.setPercentBackgroundColor(positionOffsetPixel);
        }
    }

    @Override
    public void onSubPageSelected(int position) {
        DeviceUtils2.setBackgroundAlpha(editor.activity.getApplication(), position);
    }

    @Override
    public void onSubPageReset() {
        CutOutEditBoard.access$restoreEditMode(editor, true);
    }
}
