/*
 * ButterKnife-style binding that assigns five views of PhotoPreviewActivity to its annotated
 * fields and routes the back button's clicks to onBackButtonPress. The select button gets only its
 * field here; its click listener is set in readIntent. unbind clears the fields and the back
 * listener and may be called only once.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.PhotoViewPager;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
  private PhotoPreviewActivity target;

  private View backButton;

  @UiThread
  public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
    this.target = target;

    // These assignments come from another class, so the activity's bound fields cannot be private.
    target.mPhotoChooserPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'mPhotoChooserPager'", PhotoViewPager.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.preview_toolBarLayout, "field 'mToolBarLayout'", RelativeLayout.class);
    target.mPreview_count = Utils.findRequiredViewAsType(source, R.id.preview_count, "field 'mPreview_count'", TextView.class);
    target.mSelectBtn = Utils.findRequiredViewAsType(source, R.id.select_btn, "field 'mSelectBtn'", ImageView.class);
    target.mNoPhotoLayout = Utils.findRequiredView(source, R.id.no_photo_gallery_layout, "field 'mNoPhotoLayout'");
    // Kept in a field so that unbind can remove its debounced listener.
    backButton = Utils.findRequiredView(source, R.id.preview_back, "method 'onBackButtonPress'");
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackButtonPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPreviewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoChooserPager = null;
    target.mToolBarLayout = null;
    target.mPreview_count = null;
    target.mSelectBtn = null;
    target.mNoPhotoLayout = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
