/*
 * Binds CameraCompleteFragment's views with ButterKnife. The constructor looks up each required
 * view in source, stores it in the fragment's field, and wires debounced click listeners that send
 * the save, frame and back views to cameraSave, openFrame and back. unbind reverses this by
 * clearing the fields and listeners. It can run only once, because a second call finds target null
 * and throws.
 */
package com.fennomex.camera.lite.camera.complete;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.PhotoView;

public class CameraCompleteFragment_ViewBinding implements Unbinder {
  private CameraCompleteFragment target;

  private View viewCameraSave;

  private View viewCameraFrame;

  private View viewCameraBack;

  @UiThread
  public CameraCompleteFragment_ViewBinding(final CameraCompleteFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field or method if the view is missing or
    // has another type.
    target.showPhoto = Utils.findRequiredViewAsType(source, R.id.show_photo_view, "field 'showPhoto'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.camera_save, "field 'cameraSave' and method 'cameraSave'");
    target.cameraSave = Utils.castView(view, R.id.camera_save, "field 'cameraSave'", ImageView.class);
    // The clickable views are kept here so that unbind can remove their listeners later.
    viewCameraSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera_frame, "field 'llCameraFrame' and method 'openFrame'");
    target.llCameraFrame = view;
    viewCameraFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFrame();
      }
    });
    target.menuLayout = Utils.findRequiredView(source, R.id.menu_layout, "field 'menuLayout'");
    target.ivCameraBack = Utils.findRequiredViewAsType(source, R.id.iv_camera_back, "field 'ivCameraBack'", ImageView.class);
    target.ivCameraFrame = Utils.findRequiredViewAsType(source, R.id.iv_camera_frame, "field 'ivCameraFrame'", ImageView.class);
    target.mAutoSaveCb = Utils.findRequiredViewAsType(source, R.id.autosave_cb, "field 'mAutoSaveCb'", CheckBox.class);
    target.mAutoSaveLayout = Utils.findRequiredView(source, R.id.ll_autosave, "field 'mAutoSaveLayout'");
    target.mAutoSaveTv = Utils.findRequiredViewAsType(source, R.id.auto_save_tv, "field 'mAutoSaveTv'", TextView.class);
    // The back view has no field on the fragment; it is held only for its click handler.
    view = Utils.findRequiredView(source, R.id.ll_camera_back, "method 'back'");
    viewCameraBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraCompleteFragment target = this.target;
    // A second unbind hits this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showPhoto = null;
    target.cameraSave = null;
    target.llCameraFrame = null;
    target.menuLayout = null;
    target.ivCameraBack = null;
    target.ivCameraFrame = null;
    target.mAutoSaveCb = null;
    target.mAutoSaveLayout = null;
    target.mAutoSaveTv = null;

    // Removing the listeners drops their references to the fragment.
    viewCameraSave.setOnClickListener(null);
    viewCameraSave = null;
    viewCameraFrame.setOnClickListener(null);
    viewCameraFrame = null;
    viewCameraBack.setOnClickListener(null);
    viewCameraBack = null;
  }
}
