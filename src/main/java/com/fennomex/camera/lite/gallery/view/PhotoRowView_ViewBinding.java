/*
 * Binds PhotoRowView's header, group checkbox, group container and three photo slots from the
 * inflated view, and clears them again on unbind. The constructor does the lookups. unbind may run
 * once, since a second call throws.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class PhotoRowView_ViewBinding implements Unbinder {
  private PhotoRowView target;

  @UiThread
  public PhotoRowView_ViewBinding(PhotoRowView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // has the wrong type, so a layout without these ids cannot bind.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'headerView'", TextView.class);
    target.groupCheckBox = Utils.findRequiredViewAsType(source, R.id.groupCheckBox, "field 'groupCheckBox'", CheckBox.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.groupView, "field 'groupView'", RelativeLayout.class);
    // The list keeps the photo1, photo2, photo3 order that PhotoRowView indexes as 0 to 2, and
    // leaves out any null entries.
    target.selectablePhotoViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.selectable_photo1, "field 'selectablePhotoViews'", SelectablePhotoView.class),
        Utils.findRequiredViewAsType(source, R.id.selectable_photo2, "field 'selectablePhotoViews'", SelectablePhotoView.class),
        Utils.findRequiredViewAsType(source, R.id.selectable_photo3, "field 'selectablePhotoViews'", SelectablePhotoView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw instead of running
    // twice.
    this.target = null;

    target.headerView = null;
    target.groupCheckBox = null;
    target.groupView = null;
    target.selectablePhotoViews = null;
  }
}
