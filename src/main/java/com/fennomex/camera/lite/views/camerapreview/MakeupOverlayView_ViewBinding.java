/*
 * Assigns MakeupOverlayView's top and face views from the ids under a source view and clears both
 * references on unbind. Unbind may be called only once, because a second call throws.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class MakeupOverlayView_ViewBinding implements Unbinder {
  private MakeupOverlayView target;

  @UiThread
  public MakeupOverlayView_ViewBinding(MakeupOverlayView target, View source) {
    this.target = target;

    // Fails with an exception if either id is missing from the inflated layout.
    target.imgTop = Utils.findRequiredView(source, R.id.imgTop, "field 'imgTop'");
    target.imgFace = Utils.findRequiredView(source, R.id.imgFace, "field 'imgFace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeupOverlayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTop = null;
    target.imgFace = null;
  }
}
