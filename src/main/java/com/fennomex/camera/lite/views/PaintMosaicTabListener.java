/*
 * Handles tab selection in the mosaic panel of PaintMosaicListView and switches the graffiti view
 * to the hand pen with the fill the tab stands for. Tab tag 0 paints with listView.bitmap. Any
 * other tag looks up a drawable id in listView.shaderIds and turns it into a colour through
 * ColorHelper.getDrawableColor. Each handler also deselects the eraser and highlights a tinted
 * hand button, and reselecting additionally marks the tab's custom view selected.
 */
package com.fennomex.camera.lite.views;

import android.os.Build;
import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.google.android.material.tabs.TabLayout;
import com.fennomex.camera.common.util.ColorHelper;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.graffiti.GraffitiView;
import com.fennomex.camera.lite.utils.DrawableUtils;

class PaintMosaicTabListener implements TabLayout.OnTabSelectedListener {
    final PaintMosaicListView listView;

    PaintMosaicTabListener(PaintMosaicListView listView) {
        this.listView = listView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tag = (int) tab.getTag();
        listView.eraserBtn.setSelected(false);
        listView.eraserBtn.setImageResource(R.drawable.paint_eraser);
        listView.graffitiView.setPen(GraffitiView.Pen.HAND);
        // Tag 0 uses the setColor overload that takes the bitmap itself, not a colour.
        if (tag == 0) {
            listView.graffitiView.setColor(listView.bitmap);
        } else {
            // Context.getDrawable exists only from API 21; older devices go through
            // Resources.getDrawable. Both branches load the same id, so tag 3, for example, loads
            // shaderIds.get(3).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                listView.graffitiView.setColor(ColorHelper.getDrawableColor(listView.context.getDrawable(listView.shaderIds.get(tag))));
            } else {
                listView.graffitiView.setColor(ColorHelper.getDrawableColor(listView.context.getResources().getDrawable(listView.shaderIds.get(tag))));
            }
        }
        // The hand button is highlighted last, after the pen and fill are set, mirroring the
        // eraser reset done at the start.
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
        // Reselection also marks the custom tab view selected and then repeats the full selection
        // path, so the fill is applied again even for the current tab.
        View view = tab.getCustomView();
        view.setSelected(true);
        int tag = (int) tab.getTag();
        listView.eraserBtn.setSelected(false);
        listView.eraserBtn.setImageResource(R.drawable.paint_eraser);
        listView.graffitiView.setPen(GraffitiView.Pen.HAND);
        if (tag == 0) {
            listView.graffitiView.setColor(listView.bitmap);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                listView.graffitiView.setColor(ColorHelper.getDrawableColor(listView.context.getDrawable(listView.shaderIds.get(tag))));
            } else {
                listView.graffitiView.setColor(ColorHelper.getDrawableColor(listView.context.getResources().getDrawable(listView.shaderIds.get(tag))));
            }
        }
        listView.handBtn.setSelected(true);
        listView.handBtn.setImageDrawable(DrawableUtils.
                tintDrawable(MainApplication.getAppContext(), R.drawable.paint_hand,
                        listView.getResources().getColor(R.color.edit_selected)));
    }
}
