/*
 * Connects OnlineFragment to its inflated layout: the constructor looks up the store view by id
 * and stores it in the fragment's field, and unbind clears that field and the held fragment
 * reference.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.store.view.EditStoreView;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  @UiThread
  public OnlineFragment_ViewBinding(OnlineFragment target, View source) {
    this.target = target;

    target.mEditStoreView = Utils.findRequiredViewAsType(source, R.id.edit_store_view, "field 'mEditStoreView'", EditStoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFragment target = this.target;
    // A second unbind call finds the reference already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditStoreView = null;
  }
}
