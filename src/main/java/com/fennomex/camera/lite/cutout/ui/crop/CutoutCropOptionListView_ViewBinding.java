/*
 * Connects CutoutCropOptionListView to its inflated layout. The constructor looks up twelve
 * required label and icon views and assigns them to the view's fields, then finds six clickable
 * round containers, keeps them in fields and gives each a debouncing listener that calls the
 * matching click handler on the view. unbind clears the view's fields, detaches and drops the six
 * listeners and forgets the target.
 */
package com.fennomex.camera.lite.cutout.ui.crop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class CutoutCropOptionListView_ViewBinding implements Unbinder {
  private CutoutCropOptionListView target;

  /**
   * The click containers are kept only so unbind can remove their listeners.
   */
  private View roundCropFreeView;

  private View roundCrop43View;

  private View roundCrop34View;

  private View roundCrop11View;

  private View roundCrop916View;

  private View roundCrop169View;

  @UiThread
  public CutoutCropOptionListView_ViewBinding(final CutoutCropOptionListView target,
      View source) {
    // Lookups fail at once if a required id is missing from the inflated layout, naming the field
    // or method in the error.
    this.target = target;

    View view;
    // The labels and icons must have the types shown, or the typed lookup fails.
    target.cropFreeButton = Utils.findRequiredViewAsType(source, R.id.crop_free, "field 'cropFreeButton'", TextView.class);
    target.crop34Button = Utils.findRequiredViewAsType(source, R.id.crop_3_4, "field 'crop34Button'", TextView.class);
    target.crop11Button = Utils.findRequiredViewAsType(source, R.id.crop_1_1, "field 'crop11Button'", TextView.class);
    target.crop43Button = Utils.findRequiredViewAsType(source, R.id.crop_4_3, "field 'crop43Button'", TextView.class);
    target.crop916Button = Utils.findRequiredViewAsType(source, R.id.crop_9_16, "field 'crop916Button'", TextView.class);
    target.crop169Button = Utils.findRequiredViewAsType(source, R.id.crop_16_9, "field 'crop169Button'", TextView.class);
    target.ivCropFree = Utils.findRequiredViewAsType(source, R.id.iv_crop_free, "field 'ivCropFree'", ImageView.class);
    target.ivCrop11 = Utils.findRequiredViewAsType(source, R.id.iv_crop_1_1, "field 'ivCrop11'", ImageView.class);
    target.ivCrop34 = Utils.findRequiredViewAsType(source, R.id.iv_crop_3_4, "field 'ivCrop34'", ImageView.class);
    target.ivCrop43 = Utils.findRequiredViewAsType(source, R.id.iv_crop_4_3, "field 'ivCrop43'", ImageView.class);
    target.ivCrop169 = Utils.findRequiredViewAsType(source, R.id.iv_crop_16_9, "field 'ivCrop169'", ImageView.class);
    target.ivCrop916 = Utils.findRequiredViewAsType(source, R.id.iv_crop_9_16, "field 'ivCrop916'", ImageView.class);
    // The debouncing listeners drop rapid repeat clicks before the view's own ClickUtils check
    // runs.
    view = Utils.findRequiredView(source, R.id.round_crop_free, "method 'onClickCropFree'");
    roundCropFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor argument, not the field, so the listener keeps reaching
        // the view after unbind clears the field; unbind removes the listener to stop that.
        target.onClickCropFree();
      }
    });
    view = Utils.findRequiredView(source, R.id.round_crop_3_4, "method 'onClickCrop34'");
    roundCrop34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCrop34();
      }
    });
    view = Utils.findRequiredView(source, R.id.round_crop_4_3, "method 'onClickCrop43'");
    roundCrop43View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCrop43();
      }
    });
    view = Utils.findRequiredView(source, R.id.round_crop_1_1, "method 'onClickCrop11'");
    roundCrop11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCrop11();
      }
    });
    view = Utils.findRequiredView(source, R.id.round_crop_9_16, "method 'onClickCrop916'");
    roundCrop916View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCrop916();
      }
    });
    view = Utils.findRequiredView(source, R.id.round_crop_16_9, "method 'onClickCrop169'");
    roundCrop169View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCrop169();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CutoutCropOptionListView target = this.target;
    // Repeated unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's button fields are null, so setCropType would throw a
    // NullPointerException if called.
    target.cropFreeButton = null;
    target.crop34Button = null;
    target.crop11Button = null;
    target.crop43Button = null;
    target.crop916Button = null;
    target.crop169Button = null;
    target.ivCropFree = null;
    target.ivCrop11 = null;
    target.ivCrop34 = null;
    target.ivCrop43 = null;
    target.ivCrop169 = null;
    target.ivCrop916 = null;

    // Listeners are removed before the fields are dropped; the fields are not null here because
    // the constructor either set them all or threw.
    roundCropFreeView.setOnClickListener(null);
    roundCropFreeView = null;
    roundCrop34View.setOnClickListener(null);
    roundCrop34View = null;
    roundCrop43View.setOnClickListener(null);
    roundCrop43View = null;
    roundCrop11View.setOnClickListener(null);
    roundCrop11View = null;
    roundCrop916View.setOnClickListener(null);
    roundCrop916View = null;
    roundCrop169View.setOnClickListener(null);
    roundCrop169View = null;
  }
}
