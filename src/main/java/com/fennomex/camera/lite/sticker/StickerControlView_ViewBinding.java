/*
 * Wires StickerControlView's annotated fields and click handlers to views found under a source
 * view, and undoes that wiring. The constructor looks up each id as a required view and casts it
 * where a typed field needs it. For each clickable id it installs a DebouncingOnClickListener that
 * forwards to the matching target method, and it keeps those views in fields so unbind can detach
 * them. unbind nulls the target reference and every bound field and clears each stored listener.
 * It can succeed only once; a second call throws IllegalStateException.
 */
package com.fennomex.camera.lite.sticker;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class StickerControlView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it doubles as the "still bound" flag checked
   * there.
   */
  private StickerControlView target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. There is one for
   * each click handler, including edit_close, which has no field on the target.
   */
  private View alphaButtonView;

  private View eraserButtonView;

  private View saveButtonView;

  private View softBrushView;

  private View stiffBrushView;

  private View penView;

  private View eraserTextView;

  private View closeView;

  @UiThread
  public StickerControlView_ViewBinding(StickerControlView target, View source) {
    this.target = target;

    // Reused for each clickable id so the same instance can be cast into the target field, stored
    // and given a listener.
    View view;
    // A missing id or a wrong view type makes the lookup fail with an exception whose message
    // names the quoted field.
    target.mAlphaSeekBar = Utils.findRequiredViewAsType(source, R.id.alpha_seek_bar, "field 'mAlphaSeekBar'", SeekBar.class);
    target.mPenSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.pen_size_seek_bar, "field 'mPenSizeSeekBar'", SeekBar.class);
    target.mTextAlpha = Utils.findRequiredViewAsType(source, R.id.text_alpha, "field 'mTextAlpha'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_alpha, "field 'mAlphaView' and method 'clickCircle'");
    target.mAlphaView = Utils.castView(view, R.id.iv_alpha, "field 'mAlphaView'", ImageView.class);
    alphaButtonView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runnable runs on the main
    // thread, so a rapid double tap reaches clickCircle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eraser, "field 'mEraserView' and method 'clickLine'");
    target.mEraserView = Utils.castView(view, R.id.iv_eraser, "field 'mEraserView'", ImageView.class);
    eraserButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_save, "field 'mSaveButton' and method 'save'");
    target.mSaveButton = Utils.castView(view, R.id.edit_save, "field 'mSaveButton'", ImageView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // The two sub-layouts are only toggled for visibility, so they stay plain View fields with no
    // cast.
    target.alpha_layout = Utils.findRequiredView(source, R.id.alpha_layout, "field 'alpha_layout'");
    target.eraser_layout = Utils.findRequiredView(source, R.id.eraser_layout, "field 'eraser_layout'");
    view = Utils.findRequiredView(source, R.id.tv_soft_brush, "field 'tv_soft_brush' and method 'softBrushClick'");
    target.tv_soft_brush = Utils.castView(view, R.id.tv_soft_brush, "field 'tv_soft_brush'", TextView.class);
    softBrushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.softBrushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stiff_brush, "field 'tv_stiff_brush' and method 'stiffBrushClick'");
    target.tv_stiff_brush = Utils.castView(view, R.id.tv_stiff_brush, "field 'tv_stiff_brush'", TextView.class);
    stiffBrushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stiffBrushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_ic_pen, "field 'left_ic_pen' and method 'penClick'");
    target.left_ic_pen = Utils.castView(view, R.id.left_ic_pen, "field 'left_ic_pen'", TextView.class);
    penView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.penClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_ic_eraser, "field 'right_ic_eraser' and method 'eraserClick'");
    target.right_ic_eraser = Utils.castView(view, R.id.right_ic_eraser, "field 'right_ic_eraser'", TextView.class);
    eraserTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eraserClick();
      }
    });
    // edit_close has only a method binding, so the view is looked up without a cast and is never
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.edit_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a
    // repeated unbind fails at the check instead of touching nulled fields.
    StickerControlView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to views from the inflated layout.
    target.mAlphaSeekBar = null;
    target.mPenSizeSeekBar = null;
    target.mTextAlpha = null;
    target.mAlphaView = null;
    target.mEraserView = null;
    target.mSaveButton = null;
    target.alpha_layout = null;
    target.eraser_layout = null;
    target.tv_soft_brush = null;
    target.tv_stiff_brush = null;
    target.left_ic_pen = null;
    target.right_ic_eraser = null;

    // Each listener is removed before its reference is dropped, so a later tap on these views can
    // no longer call into the target.
    alphaButtonView.setOnClickListener(null);
    alphaButtonView = null;
    eraserButtonView.setOnClickListener(null);
    eraserButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    softBrushView.setOnClickListener(null);
    softBrushView = null;
    stiffBrushView.setOnClickListener(null);
    stiffBrushView = null;
    penView.setOnClickListener(null);
    penView = null;
    eraserTextView.setOnClickListener(null);
    eraserTextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
