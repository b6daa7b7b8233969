/*
 * Forwards each size picked on the size choice bar to the mosaic list view's drawing view.
 */
package com.fennomex.camera.lite.views;

import com.fennomex.camera.lite.widget.PaintSizeChoiceBar;

/**
 * Hands the chosen mosaic pen size to the drawing view.
 */
class PaintSizeChangeListener implements PaintSizeChoiceBar.OnSizeChangeListener {
    final PaintMosaicListView listView;

    PaintSizeChangeListener(PaintMosaicListView listView) {
        this.listView = listView;
    }

    @Override
    public void onSizeChanged(float size) {
        // While there is no drawing view, a picked size is dropped and not kept for later.
        if (listView.graffitiView != null) {
            listView.graffitiView.setPaintSize(size);
        }
    }
}
