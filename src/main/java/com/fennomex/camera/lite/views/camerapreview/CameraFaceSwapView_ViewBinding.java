/*
 * Binds the five view fields of a CameraFaceSwapView to children of a source view and clears them
 * again. The constructor looks up each child by resource id and casts it to the field's type.
 * unbind() drops its target reference before nulling the fields, so it can run only once per
 * binding.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.focus.FocusResultHandler;

public class CameraFaceSwapView_ViewBinding implements Unbinder {
  private CameraFaceSwapView target;

  @UiThread
  public CameraFaceSwapView_ViewBinding(CameraFaceSwapView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing any of these children stops here instead of leaving a null field.
    target.mGLView = Utils.findRequiredViewAsType(source, R.id.gl_surface_view, "field 'mGLView'", GLView.class);
    target.mZoomRenderer = Utils.findRequiredViewAsType(source, R.id.zoomRenderer, "field 'mZoomRenderer'", ZoomRenderer.class);
    target.focusRing = Utils.findRequiredViewAsType(source, R.id.focus_ring, "field 'focusRing'", FocusResultHandler.class);
    target.albumDisplayView = Utils.findRequiredViewAsType(source, R.id.album_display_view, "field 'albumDisplayView'", OverlayImageView.class);
    target.mCameraRenderer = Utils.findRequiredViewAsType(source, R.id.cameraRenderer, "field 'mCameraRenderer'", CameraRenderer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraFaceSwapView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGLView = null;
    target.mZoomRenderer = null;
    target.focusRing = null;
    target.albumDisplayView = null;
    target.mCameraRenderer = null;
  }
}
