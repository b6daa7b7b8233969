/*
 * Handles tab selection in the brush panel of PaintBrushListView, whose fields it drives directly.
 * Each tab's integer tag indexes listView.colors. Selecting or reselecting a tab puts the graffiti
 * view back on the hand pen in that colour, deselects the eraser and highlights the hand button
 * with a tinted icon. Reselecting also marks the tab's custom view as selected.
 */
package com.fennomex.camera.lite.views;

import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.google.android.material.tabs.TabLayout;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.graffiti.GraffitiView;
import com.fennomex.camera.lite.utils.DrawableUtils;

class PaintBrushTabListener implements TabLayout.OnTabSelectedListener {
    final PaintBrushListView listView;

    PaintBrushTabListener(PaintBrushListView listView) {
        this.listView = listView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tag must be an Integer set on every tab; a null tag fails on unboxing, and the value
        // must be a valid index into listView.colors.
        int tag = (int) tab.getTag();
        listView.graffitiView.setPen(GraffitiView.Pen.HAND);
        listView.eraserBtn.setSelected(false);
        listView.eraserBtn.setImageResource(R.drawable.paint_eraser);
        listView.graffitiView.setColor(listView.colors.get(tag));
        listView.handBtn.setSelected(true);
        listView.handBtn.setImageDrawable(DrawableUtils.
                tintDrawable(MainApplication.getAppContext(), R.drawable.paint_hand,
                        listView.getResources().getColor(R.color.edit_selected)));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting re-applies the same pen state and marks the custom view selected, so tapping
        // the active tab after using the eraser returns to drawing; every tab needs a custom view.
        View view = tab.getCustomView();
        view.setSelected(true);
        int tag = (int) tab.getTag();
        listView.graffitiView.setPen(GraffitiView.Pen.HAND);
        listView.eraserBtn.setSelected(false);
        listView.eraserBtn.setImageResource(R.drawable.paint_eraser);
        listView.graffitiView.setColor(listView.colors.get(tag));
        listView.handBtn.setSelected(true);
        listView.handBtn.setImageDrawable(DrawableUtils.
                tintDrawable(MainApplication.getAppContext(), R.drawable.paint_hand,
                        listView.getResources().getColor(R.color.edit_selected)));
    }
}
