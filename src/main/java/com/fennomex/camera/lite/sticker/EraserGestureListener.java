/*
 * Feeds touch gestures into the view's eraser state. A press records the icon centre, clears any
 * unfinished stroke and starts the view's animator. Each drag step then extends one stroke on the
 * current bitmap sticker.
 */
package com.fennomex.camera.lite.sticker;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a one-finger drag on the selected picture sticker into an eraser stroke, drawn where the
 * raised pen preview is (iconOffset above the finger).
 */
class EraserGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final StickerView view;

    EraserGestureListener(StickerView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        view.iconCenterX = e.getX();
        view.iconCenterY = e.getY();
        view.pendingSticker = null;
        view.startAnimator();
        // Returning true claims the gesture, so the detector goes on to report scrolls.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!(view.currentSticker instanceof BitmapSticker)) {
            return false;
        }
        view.iconCenterX = e2.getX();
        view.iconCenterY = e2.getY();
        float x = e2.getX();
        // The stroke point sits iconOffset px above the finger, while the icon centre stays on the
        // finger.
        float y = e2.getY() - view.iconOffset;
        if (view.pendingSticker == null) {
            // The first drag step starts the stroke with a copy of the sticker's current matrix.
            view.pendingSticker = new StrokeLayout2(view.penType, view.penSize, view.currentSticker.getMatrix());
            view.pendingSticker.path.moveTo(x, y);
        } else {
            view.pendingSticker.path.lineTo(x, y);
        }
        view.syncVisibleStickers();
        view.invalidate();
        return true;
    }
}
