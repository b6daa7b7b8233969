/*
 * Binds CameraView's GL surface, zoom renderer, filter renderer, focus ring and camera renderer
 * fields to views under source, in ButterKnife's binding style. findRequiredViewAsType throws if
 * an id is missing or has the wrong type, so construction fails at once on a layout mismatch.
 * unbind nulls the same five fields and may run only once per binding.
 */
package com.pribetix.camera.view.camera;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.render.FilterRenderer;
import com.fennomex.camera.lite.views.camerapreview.CameraRenderer;
import com.fennomex.camera.lite.views.camerapreview.GLView;
import com.fennomex.camera.lite.views.camerapreview.ZoomRenderer;
import com.fennomex.camera.lite.views.focus.FocusResultHandler;

public class CameraView_ViewBinding implements Unbinder {
    private CameraView target;

    @UiThread
    public CameraView_ViewBinding(CameraView target, View source) {
        this.target = target;

        // The quoted field descriptions name the field in the exception thrown when a lookup
        // fails.
        target.mGLView = Utils.findRequiredViewAsType(source, R.id.gl_surface_view, "field 'mGLView'", GLView.class);
        target.mZoomRenderer = Utils.findRequiredViewAsType(source, R.id.zoomRenderer, "field 'mZoomRenderer'", ZoomRenderer.class);
        target.mFilterRenderer = Utils.findRequiredViewAsType(source, R.id.filterRenderer, "field 'mFilterRenderer'", FilterRenderer.class);
        target.focusRing = Utils.findRequiredViewAsType(source, R.id.focus_ring, "field 'focusRing'", FocusResultHandler.class);
        target.mCameraRenderer = Utils.findRequiredViewAsType(source, R.id.cameraRenderer, "field 'mCameraRenderer'", CameraRenderer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGLView = null;
        target.mZoomRenderer = null;
        target.mFilterRenderer = null;
        target.focusRing = null;
        target.mCameraRenderer = null;
    }
}
