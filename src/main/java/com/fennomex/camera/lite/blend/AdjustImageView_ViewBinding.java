/*
 * ButterKnife binding for AdjustImageView. The constructor looks up the rotate control and the
 * mask in the inflated layout and writes them into the view's package-private fields; unbind
 * clears them again.
 */
package com.fennomex.camera.lite.blend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.rotate.RotateMaskView;
import com.fennomex.camera.lite.views.RotateListView;

public class AdjustImageView_ViewBinding implements Unbinder {
  private AdjustImageView target;

  @UiThread
  public AdjustImageView_ViewBinding(AdjustImageView target, View source) {
    this.target = target;

    target.rotateControl = Utils.findRequiredViewAsType(source, R.id.rotate_control, "field 'rotateControl'", RotateListView.class);
    target.rotateMask = Utils.findRequiredViewAsType(source, R.id.rotate_mask, "field 'rotateMask'", RotateMaskView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustImageView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotateControl = null;
    target.rotateMask = null;
  }
}
