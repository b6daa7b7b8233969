/*
 * Fills the fragment's seven view fields from an inflated layout and clears them again later. The
 * constructor looks up each id in the given root view through Utils, which fails when a required
 * id is missing or has the wrong type; unbind nulls the same fields so the fragment drops its view
 * references.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.airbnb.lottie.LottieAnimationView;

public class PortraitFragment_ViewBinding implements Unbinder {
  private PortraitFragment target;

  @UiThread
  public PortraitFragment_ViewBinding(PortraitFragment target, View source) {
    this.target = target;

    target.mNoPhoto = Utils.findRequiredViewAsType(source, R.id.no_photo_gallery_layout, "field 'mNoPhoto'", LinearLayout.class);
    target.mSelectionListView = Utils.findRequiredViewAsType(source, R.id.selection_list_view, "field 'mSelectionListView'", ListView.class);
    target.mPhotoBottomControl = Utils.findRequiredViewAsType(source, R.id.photo_bottom_control, "field 'mPhotoBottomControl'", PhotoBottomControl.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'mLoadingLayout'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.la_loading_view, "field 'mLoadingView'", LottieAnimationView.class);
    target.mLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'mLoadingTitle'", TextView.class);
    // Bound as a plain View, so no type check is made for this field.
    target.mBtnComplete = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PortraitFragment target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoPhoto = null;
    target.mSelectionListView = null;
    target.mPhotoBottomControl = null;
    target.mLoadingLayout = null;
    target.mLoadingView = null;
    target.mLoadingTitle = null;
    target.mBtnComplete = null;
  }
}
