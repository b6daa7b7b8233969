/*
 * Fills the four view fields of a RecentPhotosFragment from its inflated layout by id, with a type
 * check on each, and sets them back to null on unbind. Each lookup is required, so a missing view
 * or one of the wrong type makes binding fail with a message naming the field.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.Toolbar;

public class RecentPhotosFragment_ViewBinding implements Unbinder {
  private RecentPhotosFragment target;

  @UiThread
  public RecentPhotosFragment_ViewBinding(RecentPhotosFragment target, View source) {
    this.target = target;

    // Every lookup searches under source, the root view passed in, and assigns directly into the
    // fragment's package-visible fields.
    target.mSelectionListView = Utils.findRequiredViewAsType(source, R.id.selection_list_view, "field 'mSelectionListView'", ListView.class);
    target.mPhotoBottomControl = Utils.findRequiredViewAsType(source, R.id.photo_bottom_control, "field 'mPhotoBottomControl'", PhotoBottomControl.class);
    target.mRecentTopControllers = Utils.findRequiredViewAsType(source, R.id.recent_top_controlles, "field 'mRecentTopControllers'", PhotoTopControl.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.recent_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentPhotosFragment target = this.target;
    // A second unbind throws, because target is cleared on the line below before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectionListView = null;
    target.mPhotoBottomControl = null;
    target.mRecentTopControllers = null;
    target.mToolbar = null;
  }
}
