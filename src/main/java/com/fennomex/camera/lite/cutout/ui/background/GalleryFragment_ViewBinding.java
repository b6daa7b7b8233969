/*
 * Binds the edit_store_view view to GalleryFragment's mEditStoreView field. The constructor looks
 * it up as a required EditStoreView, and unbind clears both the field and the stored target.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.store.view.EditStoreView;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  @UiThread
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    target.mEditStoreView = Utils.findRequiredViewAsType(source, R.id.edit_store_view, "field 'mEditStoreView'", EditStoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditStoreView = null;
  }
}
