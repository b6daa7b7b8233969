/*
 * Turns a horizontal swipe on the preview into a step through the filter list. The down position
 * is kept in downX until the finger lifts, and only the up event decides.
 */
package com.fennomex.camera.lite.edit.filter;

import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal swipe on the preview steps to the next (left) or previous (right) filter.
 */
class FilterTouchListener implements View.OnTouchListener {
    final FilterPanel panel;
    private float downX;

    FilterTouchListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // The swipe must travel more than a sixth of the view's width. On a 720-pixel view
                // dx must exceed 120, so a 100-pixel drag changes nothing.
                if (Math.abs(dx) > v.getWidth() / 6f) {
                    if (dx < 0) {
                        panel.filterList.selectNextFilter();
                    } else {
                        panel.filterList.selectPreviousFilter();
                    }
                }
                return true;
            default:
                // Every event is consumed, which is what makes the view deliver the later up event
                // after the down.
                return true;
        }
    }
}
