/*
 * ButterKnife binding for BottomMakeBeautyView: the constructor finds rvBeauty in the inflated
 * source view and assigns it, and unbind clears it again.
 */
package com.fennomex.camera.lite.makeup.makebeautyinternal.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class BottomMakeBeautyView_ViewBinding implements Unbinder {
  private BottomMakeBeautyView target;

  @UiThread
  public BottomMakeBeautyView_ViewBinding(BottomMakeBeautyView target, View source) {
    this.target = target;

    target.rvBeauty = Utils.findRequiredViewAsType(source, R.id.rvBeauty, "field 'rvBeauty'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMakeBeautyView target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBeauty = null;
  }
}
