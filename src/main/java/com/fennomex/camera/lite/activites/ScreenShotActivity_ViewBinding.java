/*
 * Connects ScreenShotActivity's ad view and image fields and its five click handlers to a layout
 * root, then removes those connections. The constructor finds each required view by id, casts
 * where a field needs a type, and sets a listener object on the image, close, more, share and edit
 * views. It keeps those views so unbind can clear their listeners. unbind nulls target first and
 * throws if it is called again.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.ad.widget.ShotWhiteAdView;

public class ScreenShotActivity_ViewBinding implements Unbinder {
  private ScreenShotActivity target;

  private View imageView;

  private View closeView;

  private View moreView;

  private View shareView;

  private View editView;

  @UiThread
  public ScreenShotActivity_ViewBinding(final ScreenShotActivity target, View source) {
    this.target = target;

    View view;
    // The ad view is a field only and gets no click listener.
    target.mShotWhiteAdView = Utils.findRequiredViewAsType(source, R.id.short_ad_view, "field 'mShotWhiteAdView'", ShotWhiteAdView.class);
    // The image view serves as both the mImageView field and the click source for onImgClick.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mImageView' and method 'onImgClick'");
    target.mImageView = Utils.castView(view, R.id.iv_image, "field 'mImageView'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new ScreenShotImageClickListener(this, target));
    // Close, more, share and edit are click targets only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onBackClick'");
    closeView = view;
    view.setOnClickListener(new ScreenShotCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onMoreClick'");
    moreView = view;
    view.setOnClickListener(new ScreenShotMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new ScreenShotShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onEditClick'");
    editView = view;
    view.setOnClickListener(new ScreenShotEditClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenShotActivity target = this.target;
    // Throws IllegalStateException on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShotWhiteAdView = null;
    target.mImageView = null;

    // All five click listeners are removed before the view references are dropped.
    imageView.setOnClickListener(null);
    imageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
