/*
 * Binds GridFragment's six annotated view fields by looking up each id in the inflated layout and
 * casting the result to the field's type. A missing view or a wrong type fails during
 * construction, with the field named in the message. unbind nulls the same fields.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.Toolbar;

public class GridFragment_ViewBinding implements Unbinder {
  private GridFragment target;

  @UiThread
  public GridFragment_ViewBinding(GridFragment target, View source) {
    this.target = target;

    target.galleryGridView = Utils.findRequiredViewAsType(source, R.id.galleryGrid, "field 'galleryGridView'", RecyclerView.class);
    target.gridViewParent = Utils.findRequiredViewAsType(source, R.id.gridViewParent, "field 'gridViewParent'", RelativeLayout.class);
    target.no_photo_found = Utils.findRequiredViewAsType(source, R.id.no_photo_found, "field 'no_photo_found'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.album_toolbar, "field 'toolbar'", Toolbar.class);
    target.mAlbumBottomControlles = Utils.findRequiredViewAsType(source, R.id.album_bottom_controlles, "field 'mAlbumBottomControlles'", PhotoBottomControl.class);
    target.mAlbumTopControllers = Utils.findRequiredViewAsType(source, R.id.album_top_controlles, "field 'mAlbumTopControllers'", PhotoTopControl.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridFragment target = this.target;
    // target serves as the marker for an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryGridView = null;
    target.gridViewParent = null;
    target.no_photo_found = null;
    target.toolbar = null;
    target.mAlbumBottomControlles = null;
    target.mAlbumTopControllers = null;
  }
}
