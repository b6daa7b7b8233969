/*
 * Waits for an operation panel's first non-zero height, then stops listening. If that panel's
 * operation is still the active one, it sets the canvas's bottom margin to the panel height.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;

/**
 * Once an operation's panel is laid out, keeps the canvas clear of it.
 */
class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CutOutEditBoard board;
    private final View view;
    private final CutoutMenuItem item;

    ViewLayoutListener(CutOutEditBoard board, View view, CutoutMenuItem item) {
        this.board = board;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getHeight() <= 0) {
            return;
        }
        // The listener is removed before the mode check, so a panel whose operation was switched
        // away never resizes the canvas later.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (board.activeMode != item) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) board.editCanvasView.getLayoutParams();
        params.bottomMargin = view.getHeight();
        board.editCanvasView.setLayoutParams(params);
    }
}
