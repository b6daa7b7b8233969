/*
 * Connects PhotoChooser's view fields and click handlers to a layout root, then removes those
 * connections. The constructor finds each required view by id and casts it to its field type. It
 * also sets a listener object on the back, no-photo, gallery and done views and keeps those four
 * views so unbind can clear them. unbind runs once: it nulls target first, then clears the
 * activity's fields and the listeners.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.PhotoViewPager;

public class PhotoChooser_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws because of this.
   */
  private PhotoChooser target;

  private View backButtonView;

  private View noPhotoView;

  private View galleryView;

  private View doneView;

  @UiThread
  public PhotoChooser_ViewBinding(final PhotoChooser target, View source) {
    this.target = target;

    View view;
    target.mPhotoChooserPager = Utils.findRequiredViewAsType(source, R.id.chooser_pager, "field 'mPhotoChooserPager'", PhotoViewPager.class);
    // The back view serves as both a field and a click source, and the description names both uses
    // for the lookup's failure message.
    view = Utils.findRequiredView(source, R.id.choose_back, "field 'mChooseBackButton' and method 'onBackButtonPress'");
    target.mChooseBackButton = Utils.castView(view, R.id.choose_back, "field 'mChooseBackButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new PhotoChooserBackListener(this, target));
    target.mChooserTitle = Utils.findRequiredViewAsType(source, R.id.choose_pager_title, "field 'mChooserTitle'", TextView.class);
    target.mChooserImageCount = Utils.findRequiredViewAsType(source, R.id.chooser_image_count, "field 'mChooserImageCount'", TextView.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolBarLayout, "field 'mToolBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.no_photo_gallery_layout, "field 'mNoPhotoLayout' and method 'onNoPhotoIconClick'");
    target.mNoPhotoLayout = view;
    noPhotoView = view;
    view.setOnClickListener(new PhotoChooserNoPhotoListener(this, target));
    // The gallery and done views are click targets only and are assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.choose_gallery, "method 'onChooseGallery'");
    galleryView = view;
    view.setOnClickListener(new PhotoChooserGalleryListener(this, target));
    view = Utils.findRequiredView(source, R.id.choose_done, "method 'onDoneButtonClick'");
    doneView = view;
    view.setOnClickListener(new PhotoChooserDoneListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoChooser target = this.target;
    // Throws IllegalStateException on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoChooserPager = null;
    target.mChooseBackButton = null;
    target.mChooserTitle = null;
    target.mChooserImageCount = null;
    target.mToolBarLayout = null;
    target.mNoPhotoLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to this binding or to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    noPhotoView.setOnClickListener(null);
    noPhotoView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
