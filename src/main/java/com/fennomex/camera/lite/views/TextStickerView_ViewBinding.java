/*
 * Binds TextStickerView's annotated fields and click methods by hand, in ButterKnife's
 * generated-binder form. The constructor finds each required view by id, assigns it to the
 * target's field, and attaches DebouncingOnClickListeners to word_shadow, save and close that call
 * the target's methods. The clicked views are kept so that unbind can detach their listeners and
 * null every bound field.
 */
package com.fennomex.camera.lite.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.cameracontrols.MultiToggleViewGroup;
import com.fennomex.camera.lite.widget.ColorPickerBar;
import com.fennomex.camera.lite.widget.CommonSwitchButton;

public class TextStickerView_ViewBinding implements Unbinder {
  private TextStickerView target;

  private View wordShadowView;

  private View saveView;

  private View closeView;

  @UiThread
  public TextStickerView_ViewBinding(final TextStickerView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // only names the field in that error.
    target.colorPickerBar = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPickerBar'", ColorPickerBar.class);
    target.boldButton = Utils.findRequiredViewAsType(source, R.id.bold_btn, "field 'boldButton'", CommonSwitchButton.class);
    target.shandowButton = Utils.findRequiredViewAsType(source, R.id.shandow_btn, "field 'shandowButton'", CommonSwitchButton.class);
    view = Utils.findRequiredView(source, R.id.word_shadow, "field 'mWordShadow' and method 'wordShadowChange'");
    target.mWordShadow = Utils.castView(view, R.id.word_shadow, "field 'mWordShadow'", MultiToggleViewGroup.class);
    wordShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wordShadowChange();
      }
    });
    target.mColorTypeView = Utils.findRequiredView(source, R.id.color_type, "field 'mColorTypeView'");
    view = Utils.findRequiredView(source, R.id.edit_individual_text_save, "field 'saveButton' and method 'saveSticker'");
    target.saveButton = view;
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSticker();
      }
    });
    // The close view has no field on the target, so only this binder keeps a reference to it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.edit_individual_text_close, "method 'closeSticker'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSticker();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binder can be unbound exactly
    // once.
    TextStickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorPickerBar = null;
    target.boldButton = null;
    target.shandowButton = null;
    target.mWordShadow = null;
    target.mColorTypeView = null;
    target.saveButton = null;

    // Clearing the click listeners drops the anonymous listeners' hold on the target view.
    wordShadowView.setOnClickListener(null);
    wordShadowView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
