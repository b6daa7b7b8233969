/*
 * Binds PhotoTopControl's count label, select-all checkbox and close button, and installs the
 * close button's click listener. The binding keeps the close view so unbind can remove that
 * listener. A second unbind throws.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class PhotoTopControl_ViewBinding implements Unbinder {
  private PhotoTopControl target;

  private View closeSelectionView;

  @UiThread
  public PhotoTopControl_ViewBinding(PhotoTopControl target, View source) {
    this.target = target;

    View view;
    target.mSelectedCount = Utils.findRequiredViewAsType(source, R.id.selectionCount, "field 'mSelectedCount'", TextView.class);
    target.mMainCheckBox = Utils.findRequiredViewAsType(source, R.id.mainCheckBox, "field 'mMainCheckBox'", CheckBox.class);
    // The close view is fetched once as a plain View so the same reference serves the field, the
    // click listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.closeSelection, "field 'mCloseSelection' and method 'onClickCloseSelection'");
    target.mCloseSelection = Utils.castView(view, R.id.closeSelection, "field 'mCloseSelection'", ImageView.class);
    closeSelectionView = view;
    // The listener gets both this binding and the target; it is the only click handler installed
    // here.
    view.setOnClickListener(new PhotoTopCloseClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTopControl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedCount = null;
    target.mMainCheckBox = null;
    target.mCloseSelection = null;

    // Removing the click listener stops taps after unbind from reaching a control whose fields are
    // now null.
    closeSelectionView.setOnClickListener(null);
    closeSelectionView = null;
  }
}
