/*
 * Connects FaceSwapCameraFragment's view fields and click methods to views under the given root,
 * and undoes this in unbind. The constructor looks up each view by id, casting where a concrete
 * type is needed, and gives the clickable ones debouncing listeners that call the fragment's
 * handlers. Those five views are also kept here, so unbind can detach their listeners after
 * clearing the fragment's fields.
 */
package com.pribetix.camera.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.CircularImageView;
import com.fennomex.camera.lite.views.camerapreview.CameraFaceSwapView;

public class FaceSwapCameraFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind; a second unbind throws.
   */
  private FaceSwapCameraFragment target;

  private View viewTakePicture;

  private View viewSwitchCamera;

  private View viewImagePreview;

  private View viewBackButton;

  private View viewCourse;

  @UiThread
  public FaceSwapCameraFragment_ViewBinding(final FaceSwapCameraFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view has the wrong type; the description
    // string names the field and method in that failure.
    target.captureView = Utils.findRequiredViewAsType(source, R.id.capture_view, "field 'captureView'", CameraFaceSwapView.class);
    // takePictureButton is a plain View, so no cast follows the lookup.
    view = Utils.findRequiredView(source, R.id.take_picture_button, "field 'takePictureButton' and method 'onClickTakePicture'");
    target.takePictureButton = view;
    viewTakePicture = view;
    // Debouncing listener: a click goes to onClickTakePicture, which checks storage before
    // shooting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTakePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onClickSwitchCamera'");
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", ImageView.class);
    viewSwitchCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_preview_button, "field 'recentImage' and method 'openGalleryScreen'");
    target.recentImage = Utils.castView(view, R.id.image_preview_button, "field 'recentImage'", CircularImageView.class);
    viewImagePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGalleryScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClickBackButton'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton();
      }
    });
    // These views get fields only and no click handler.
    target.mCameraErrorHint = Utils.findRequiredViewAsType(source, R.id.tvCameraErrorHint, "field 'mCameraErrorHint'", TextView.class);
    target.mOverlayView = Utils.findRequiredViewAsType(source, R.id.overlay_view, "field 'mOverlayView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_course, "field 'mCourseView' and method 'onClickCourseButton'");
    target.mCourseView = Utils.castView(view, R.id.iv_course, "field 'mCourseView'", ImageView.class);
    viewCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCourseButton();
      }
    });
    target.mCoursePlaceholderView = Utils.findRequiredView(source, R.id.iv_course_placeholder, "field 'mCoursePlaceholderView'");
    target.mCameraModeLayout = Utils.findRequiredViewAsType(source, R.id.camera_bottom_mode, "field 'mCameraModeLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceSwapCameraFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captureView = null;
    target.takePictureButton = null;
    target.switchCamera = null;
    target.recentImage = null;
    target.backButton = null;
    target.mCameraErrorHint = null;
    target.mOverlayView = null;
    target.mCourseView = null;
    target.mCoursePlaceholderView = null;
    target.mCameraModeLayout = null;

    // Listeners are detached from the kept views, so they no longer call into the fragment after
    // unbind.
    viewTakePicture.setOnClickListener(null);
    viewTakePicture = null;
    viewSwitchCamera.setOnClickListener(null);
    viewSwitchCamera = null;
    viewImagePreview.setOnClickListener(null);
    viewImagePreview = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewCourse.setOnClickListener(null);
    viewCourse = null;
  }
}
