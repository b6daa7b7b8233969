package com.fennomex.camera.lite.cutout.ui;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Once the editor is laid out, keeps the canvas clear of the bottom menus: their height becomes
 * the canvas's bottom margin.
 */
class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CutOutEditBoard board;

    LayoutChangeListener(CutOutEditBoard board) {
        this.board = board;
    }

    @Override
    public void onGlobalLayout() {
        int height = board.operationLayout.getHeight();
        if (height <= 0) {
            return;
        }
        board.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        board.bottomMargin = height;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) board.editCanvasView.getLayoutParams();
        params.bottomMargin = height;
        board.editCanvasView.setLayoutParams(params);
    }
}
