/*
 * Fills PhotosFragment's annotated fields with required views from the inflated layout, wires the
 * two click handlers, and undoes both in unbind. The constructor keeps the new-photos banner view
 * and the empty-state icon view so unbind can detach their listeners. A second unbind throws
 * IllegalStateException because target is already null by then.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class PhotosFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, which makes a repeated unbind detectable.
   */
  private PhotosFragment target;

  private View newPhotosView;

  private View noPhotoIconView;

  @UiThread
  public PhotosFragment_ViewBinding(final PhotosFragment target, View source) {
    this.target = target;

    View view;
    target.mNoPhoto = Utils.findRequiredViewAsType(source, R.id.no_photo_gallery_layout, "field 'mNoPhoto'", LinearLayout.class);
    target.mSelectionListView = Utils.findRequiredViewAsType(source, R.id.selection_list_view, "field 'mSelectionListView'", ListView.class);
    target.mPhotoBottomControl = Utils.findRequiredViewAsType(source, R.id.photo_bottom_control, "field 'mPhotoBottomControl'", PhotoBottomControl.class);
    view = Utils.findRequiredView(source, R.id.gallery_newphotos, "field 'mNewPhotos' and method 'onNewPhotoClick'");
    target.mNewPhotos = view;
    newPhotosView = view;
    // Clicks reach onNewPhotoClick through NewPhotosDebouncingListener, which gets both this
    // binding and the fragment.
    view.setOnClickListener(new NewPhotosDebouncingListener(this, target));
    target.mBtnComplete = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete'");
    target.mNewPhotosTitle = Utils.findRequiredViewAsType(source, R.id.newphoto_title, "field 'mNewPhotosTitle'", TextView.class);
    target.mNewPhoto1 = Utils.findRequiredViewAsType(source, R.id.newphoto1, "field 'mNewPhoto1'", ImageView.class);
    target.mNewPhoto2 = Utils.findRequiredViewAsType(source, R.id.newphoto2, "field 'mNewPhoto2'", ImageView.class);
    // This view is looked up only for its click handler; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.no_photo_icon_gallery, "method 'onNoPhotoIconClick'");
    noPhotoIconView = view;
    view.setOnClickListener(new NoPhotoIconDebouncingListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    final PhotosFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mNoPhoto = null;
    target.mSelectionListView = null;
    target.mPhotoBottomControl = null;
    target.mNewPhotos = null;
    target.mBtnComplete = null;
    target.mNewPhotosTitle = null;
    target.mNewPhoto1 = null;
    target.mNewPhoto2 = null;

    // Listeners are detached before the stored views are dropped, so the views stop calling back
    // into the fragment.
    newPhotosView.setOnClickListener(null);
    newPhotosView = null;

    noPhotoIconView.setOnClickListener(null);
    noPhotoIconView = null;
  }
}
