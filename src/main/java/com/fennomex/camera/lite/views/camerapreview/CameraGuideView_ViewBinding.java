/*
 * Binds the guide overlay's hand image, layout and caption fields to children of a source view and
 * nulls them on unbind. unbind() clears its target reference first, so a second call throws
 * IllegalStateException instead of running again.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class CameraGuideView_ViewBinding implements Unbinder {
  private CameraGuideView target;

  @UiThread
  public CameraGuideView_ViewBinding(CameraGuideView target, View source) {
    this.target = target;

    target.handView = Utils.findRequiredViewAsType(source, R.id.guide_hand, "field 'handView'", ImageView.class);
    // The layout field is a plain View, so it is only checked for presence and not cast.
    target.viewLayout = Utils.findRequiredView(source, R.id.guide_layout, "field 'viewLayout'");
    target.handText = Utils.findRequiredViewAsType(source, R.id.guide_text, "field 'handText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraGuideView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handView = null;
    target.viewLayout = null;
    target.handText = null;
  }
}
