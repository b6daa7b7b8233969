/*
 * Connects BlurControlView's annotated fields and click handlers to views in the inflated layout.
 * The constructor finds each required view by id, stores it in the target's field, and attaches
 * debouncing click listeners that call clickCircle, clickLine, saveBlur and closeBlur. It keeps
 * its own references to those four views so that unbind can detach the listeners. unbind clears
 * the target's fields and listeners once; a second call throws IllegalStateException.
 */
package com.fennomex.camera.lite.blur;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class BlurControlView_ViewBinding implements Unbinder {
  private BlurControlView target;

  private View circleView;

  private View lineView;

  private View saveView;

  private View closeView;

  @UiThread
  public BlurControlView_ViewBinding(final BlurControlView target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception that names the field if the id is absent or the view has the
    // wrong type.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.blur_seekBar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.blurCircle, "field 'mBlurCircleView' and method 'clickCircle'");
    target.mBlurCircleView = Utils.castView(view, R.id.blurCircle, "field 'mBlurCircleView'", ImageView.class);
    // The view reference is kept here because unbind must remove this listener after the target's
    // field is cleared.
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.blurLine, "field 'mBlurLineView' and method 'clickLine'");
    target.mBlurLineView = Utils.castView(view, R.id.blurLine, "field 'mBlurLineView'", ImageView.class);
    lineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_blur_save, "field 'mSaveButton' and method 'saveBlur'");
    target.mSaveButton = Utils.castView(view, R.id.edit_blur_save, "field 'mSaveButton'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveBlur();
      }
    });
    // The close button gets only a click handler; no field in the target holds it.
    view = Utils.findRequiredView(source, R.id.edit_blure_close, "method 'closeBlur'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBlur();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlurControlView target = this.target;
    // A null target marks bindings that are already cleared, so unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mBlurCircleView = null;
    target.mBlurLineView = null;
    target.mSaveButton = null;

    // Removing the listeners stops clicks from calling into a view that is no longer bound.
    circleView.setOnClickListener(null);
    circleView = null;
    lineView.setOnClickListener(null);
    lineView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
