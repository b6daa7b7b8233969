/*
 * Runs the freehand brush tool. The layout gives a preview container and a brush list. On the
 * first apply, a drawing view is created, added to that container and linked to the list. Each
 * apply resets the list's colours and brush, sets hand pen and shape, clears old strokes and loads
 * the input image. On commit, the drawing view's result bitmap goes straight to the editor.
 */
package com.fennomex.camera.lite.edit.brush;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.graffiti.GraffitiParams;
import com.fennomex.camera.lite.graffiti.GraffitiView;
import com.fennomex.camera.lite.views.PaintBrushListView;

public class BrushEditPanel extends BaseEditPanel {

    View rootView;
    FrameLayout previewContainer;
    PaintBrushListView brushListView;
    private GraffitiView graffitiView;
    private GraffitiParams params;

    /**
     * Creates params and the drawing view lazily, and only once. This needs previewContainer and
     * brushListView, so inflateInto must have run first, as attach does before any applyResult.
     */
    private void ensureGraffitiView() {
        if (params == null) {
            params = new GraffitiParams();
        }
        if (graffitiView == null) {
            graffitiView = new GraffitiView(this.context, new AnalyticsTracker(this));
            graffitiView.setIsDrawableOutside(params.mIsDrawableOutside);
            // Fills the whole preview container.
            previewContainer.addView(this.graffitiView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            brushListView.setGraffitiView(graffitiView);
            brushListView.initColorTabs();
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getToolId() {
        return 12;
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_brush;
    }

    @Override
    public int getIconRes() {
        return R.drawable.drawing;
    }

    @Override
    public void inflateInto(ViewGroup container) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.edit_brush, container, false);
            container.addView(rootView);
            previewContainer = rootView.findViewById(R.id.brush_preview);
            brushListView = rootView.findViewById(R.id.brush_control);
        }
    }

    @Override
    public void onApply(int toolId, Bitmap bitmap) {
        // On the first apply, initColorTabs runs both inside ensureGraffitiView and on the next
        // line; on later applies only the next line calls it.
        ensureGraffitiView();
        brushListView.initColorTabs();
        brushListView.resetBrush();
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        // Clears strokes kept from an earlier session before the new image and canvas are set.
        graffitiView.clearDrawing();
        // Reads this.bitmap, which applyResult has just set to the same input that arrives as the
        // argument.
        graffitiView.setImageBitmap(this.bitmap);
        graffitiView.initCanvas();
        graffitiView.refresh();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void bindListeners() {
        brushListView.setEditViewLevel2Listener(levelTwoListener);
    }

    @Override
    public void onHidden() {
        // graffitiView is set here, because onHidden only runs for a visible root, and the root
        // becomes visible only through applyResult, whose onApply creates the view.
        graffitiView.release();
    }

    @Override
    public void commitResult() {
        // The result is passed on directly and is not kept in the bitmap field.
        final Bitmap output = graffitiView.getResultBitmap();
        editListener.onEditResult(getToolId(), output);
        EditAnalytics.getInstance().logToolSaved("brush");
    }
}
