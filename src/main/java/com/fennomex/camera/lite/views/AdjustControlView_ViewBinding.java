/*
 * Connects AdjustControlView's fields and click handlers to the views in its layout, in the form
 * ButterKnife uses. The constructor looks up each required view in source, casts it into the
 * target's field, and for clickable views attaches a DebouncingOnClickListener that calls the
 * matching handler. It keeps its own references to those clickable views. unbind can then null the
 * target's fields and still detach every listener. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class AdjustControlView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AdjustControlView target;

  /**
   * These view references exist only so unbind can remove the listeners attached here.
   */
  private View brightnessButtonView;

  private View contrastButtonView;

  private View sharpenButtonView;

  private View saturationButtonView;

  private View temperatureButtonView;

  private View vignetteButtonView;

  private View blurButtonView;

  private View saveButtonView;

  private View closeButtonView;

  @UiThread
  public AdjustControlView_ViewBinding(final AdjustControlView target, View source) {
    this.target = target;

    View view;
    // Fails at binding time if the id is missing or of the wrong type. The quoted description
    // names the field in the library's error message.
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", HorizontalScrollView.class);
    // Looked up as a plain View first because the same view both fills a field and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.brightnessButton, "field 'brightnessBtn' and method 'onBrightnessButtonClick'");
    target.brightnessBtn = Utils.castView(view, R.id.brightnessButton, "field 'brightnessBtn'", RelativeLayout.class);
    brightnessButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables on the main thread. The
    // handler's own ClickUtils check is a second gate after this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrightnessButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contrastButton, "field 'contrastBtn' and method 'onContrastButtonClick'");
    target.contrastBtn = Utils.castView(view, R.id.contrastButton, "field 'contrastBtn'", RelativeLayout.class);
    contrastButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContrastButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sharpenButton, "field 'sharpenBtn' and method 'onSharpenButtonClick'");
    target.sharpenBtn = Utils.castView(view, R.id.sharpenButton, "field 'sharpenBtn'", RelativeLayout.class);
    sharpenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharpenButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saturationButton, "field 'saturationBtn' and method 'onSaturationButtonClick'");
    target.saturationBtn = Utils.castView(view, R.id.saturationButton, "field 'saturationBtn'", RelativeLayout.class);
    saturationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaturationButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.temperatureButton, "field 'temperatureBtn' and method 'onTemperatureButtonClick'");
    target.temperatureBtn = Utils.castView(view, R.id.temperatureButton, "field 'temperatureBtn'", RelativeLayout.class);
    temperatureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTemperatureButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vignetteButton, "field 'vignetteBtn' and method 'onVignetteButtonClick'");
    target.vignetteBtn = Utils.castView(view, R.id.vignetteButton, "field 'vignetteBtn'", RelativeLayout.class);
    vignetteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVignetteButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.blurButton, "field 'blurBtn' and method 'onBlurButtonClick'");
    target.blurBtn = Utils.castView(view, R.id.blurButton, "field 'blurBtn'", RelativeLayout.class);
    blurButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlurButtonClick();
      }
    });
    // The tab labels only receive styling from setSelectedIndex, so no listeners are attached.
    target.tv_brightness = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'tv_brightness'", TextView.class);
    target.tv_contrast = Utils.findRequiredViewAsType(source, R.id.tv_contrast, "field 'tv_contrast'", TextView.class);
    target.tv_sharpen = Utils.findRequiredViewAsType(source, R.id.tv_sharpen, "field 'tv_sharpen'", TextView.class);
    target.tv_saturation = Utils.findRequiredViewAsType(source, R.id.tv_saturation, "field 'tv_saturation'", TextView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_vignette = Utils.findRequiredViewAsType(source, R.id.tv_vignette, "field 'tv_vignette'", TextView.class);
    target.tv_blur = Utils.findRequiredViewAsType(source, R.id.tv_blur, "field 'tv_blur'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_individual_save, "field 'saveButton' and method 'onClickEditIndividualSave'");
    // Save and close are typed as plain View on the target, so no cast is needed.
    target.saveButton = view;
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditIndividualSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_individual_close, "field 'closeButton' and method 'onClickEditIndividual'");
    target.closeButton = view;
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditIndividual();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before any other work, so a second unbind hits the throw above.
    AdjustControlView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollLayout = null;
    target.brightnessBtn = null;
    target.contrastBtn = null;
    target.sharpenBtn = null;
    target.saturationBtn = null;
    target.temperatureBtn = null;
    target.vignetteBtn = null;
    target.blurBtn = null;
    target.tv_brightness = null;
    target.tv_contrast = null;
    target.tv_sharpen = null;
    target.tv_saturation = null;
    target.tv_temperature = null;
    target.tv_vignette = null;
    target.tv_blur = null;
    target.saveButton = null;
    target.closeButton = null;

    // Detaching the listeners ends the views' references to the anonymous listeners and, through
    // them, to the target.
    brightnessButtonView.setOnClickListener(null);
    brightnessButtonView = null;
    contrastButtonView.setOnClickListener(null);
    contrastButtonView = null;
    sharpenButtonView.setOnClickListener(null);
    sharpenButtonView = null;
    saturationButtonView.setOnClickListener(null);
    saturationButtonView = null;
    temperatureButtonView.setOnClickListener(null);
    temperatureButtonView = null;
    vignetteButtonView.setOnClickListener(null);
    vignetteButtonView = null;
    blurButtonView.setOnClickListener(null);
    blurButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
