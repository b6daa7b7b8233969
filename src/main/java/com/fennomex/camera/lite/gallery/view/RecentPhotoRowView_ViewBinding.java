/*
 * Fills each view field of a RecentPhotoRowView by looking up its child view by id with a type
 * check, and clears the same fields on unbind. Each lookup is required, and the quoted field name
 * is used in the failure message when a view is missing or has the wrong type.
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

public class RecentPhotoRowView_ViewBinding implements Unbinder {
  private RecentPhotoRowView target;

  @UiThread
  public RecentPhotoRowView_ViewBinding(RecentPhotoRowView target, View source) {
    this.target = target;

    // Every lookup searches under source, the inflated root passed in, and assigns straight into
    // the target's package-visible fields.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'headerView'", TextView.class);
    target.groupCheckBox = Utils.findRequiredViewAsType(source, R.id.groupCheckBox, "field 'groupCheckBox'", CheckBox.class);
    target.groupTag = Utils.findRequiredViewAsType(source, R.id.grouptag, "field 'groupTag'", TextView.class);
    target.groupSource = Utils.findRequiredViewAsType(source, R.id.groupSource, "field 'groupSource'", TextView.class);
    target.groupItemCount = Utils.findRequiredViewAsType(source, R.id.group_itemcount, "field 'groupItemCount'", TextView.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.groupView, "field 'groupView'", RelativeLayout.class);
    // The three required cells are collected in id order, photo1 to photo3. This fixed order is
    // the one the row's index loops depend on.
    target.selectablePhotoViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.selectable_photo1, "field 'selectablePhotoViews'", SelectablePhotoView.class), 
        Utils.findRequiredViewAsType(source, R.id.selectable_photo2, "field 'selectablePhotoViews'", SelectablePhotoView.class), 
        Utils.findRequiredViewAsType(source, R.id.selectable_photo3, "field 'selectablePhotoViews'", SelectablePhotoView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentPhotoRowView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.headerView = null;
    target.groupCheckBox = null;
    target.groupTag = null;
    target.groupSource = null;
    target.groupItemCount = null;
    target.groupView = null;
    target.selectablePhotoViews = null;
  }
}
