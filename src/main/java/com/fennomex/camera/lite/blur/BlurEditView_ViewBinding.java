/*
 * Finds the required mask view by id and stores it in BlurEditView's mBlurMaskView field. unbind
 * clears the field once and throws IllegalStateException if it is called again.
 */
package com.fennomex.camera.lite.blur;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class BlurEditView_ViewBinding implements Unbinder {
  private BlurEditView target;

  @UiThread
  public BlurEditView_ViewBinding(BlurEditView target, View source) {
    this.target = target;


    target.mBlurMaskView = Utils.findRequiredViewAsType(source, R.id.blur_show_mask, "field 'mBlurMaskView'", BlurMaskView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlurEditView target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mBlurMaskView = null;

  }
}
