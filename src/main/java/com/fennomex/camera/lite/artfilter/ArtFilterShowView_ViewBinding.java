/*
 * Connects the six view fields of ArtFilterShowView to children of a source view by their ids. The
 * constructor casts each child to the field's type, and ButterKnife's findRequiredViewAsType
 * throws if an id is missing or has another type. unbind sets the fields back to null and works
 * once; a second call throws because the target is already cleared.
 */
package com.fennomex.camera.lite.artfilter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.AlphaImageView;

public class ArtFilterShowView_ViewBinding implements Unbinder {
  private ArtFilterShowView target;

  @UiThread
  public ArtFilterShowView_ViewBinding(ArtFilterShowView target, View source) {
    this.target = target;

    target.mOriginalImageView = Utils.findRequiredViewAsType(source, R.id.original_image_view, "field 'mOriginalImageView'", ImageView.class);
    target.mAlphaImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mAlphaImageView'", AlphaImageView.class);
    target.mAlphaBar = Utils.findRequiredViewAsType(source, R.id.seekbar_alpha, "field 'mAlphaBar'", SeekBar.class);
    target.mAlphaValueView = Utils.findRequiredViewAsType(source, R.id.text_seekbar, "field 'mAlphaValueView'", TextView.class);
    target.mWaterMarkShowView = Utils.findRequiredViewAsType(source, R.id.watermark_text_view, "field 'mWaterMarkShowView'", TextView.class);
    target.mWaterMarkEditView = Utils.findRequiredViewAsType(source, R.id.watermark_edit_text, "field 'mWaterMarkEditView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtFilterShowView target = this.target;
    // The target is set to null before its fields are cleared, so any later unbind fails instead
    // of touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOriginalImageView = null;
    target.mAlphaImageView = null;
    target.mAlphaBar = null;
    target.mAlphaValueView = null;
    target.mWaterMarkShowView = null;
    target.mWaterMarkEditView = null;
  }
}
