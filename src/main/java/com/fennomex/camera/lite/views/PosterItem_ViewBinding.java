/*
 * Binds PosterItem's thumbnail and selection ImageViews by id, throwing if either is missing or is
 * not an ImageView, and clears both fields on unbind.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class PosterItem_ViewBinding implements Unbinder {
  private PosterItem target;

  @UiThread
  public PosterItem_ViewBinding(PosterItem target, View source) {
    this.target = target;

    target.posterThumbnailImage = Utils.findRequiredViewAsType(source, R.id.posterThumbnailImage, "field 'posterThumbnailImage'", ImageView.class);
    target.posterSelectionImage = Utils.findRequiredViewAsType(source, R.id.posterSelectionImage, "field 'posterSelectionImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterItem target = this.target;
    // unbind may run only once; the nulled target records that it already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterThumbnailImage = null;
    target.posterSelectionImage = null;
  }
}
