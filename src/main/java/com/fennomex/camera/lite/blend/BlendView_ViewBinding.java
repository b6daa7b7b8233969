/*
 * ButterKnife binding for BlendView. The constructor resolves every annotated view from the
 * inflated layout, writes it into the view's fields, and attaches a click listener object to each
 * of the five views that carry a click method. Those clickable views are also kept in view2 to
 * view6 so that unbind can detach their listeners. unbind then nulls the target's fields and the
 * saved views, after which the binding cannot be used again.
 */
package com.fennomex.camera.lite.blend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class BlendView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private BlendView target;
  /**
   * Views kept only so unbind can remove the click listeners attached in the constructor.
   */
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;

  @UiThread
  public BlendView_ViewBinding(BlendView target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the layout. A
    // layout that drops one of these ids therefore makes binding BlendView fail.
    target.rlShowView = Utils.findRequiredViewAsType(source, R.id.rlShowView, "field 'rlShowView'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvNameAlpha = Utils.findRequiredViewAsType(source, R.id.tvNameAlpha, "field 'tvNameAlpha'", TextView.class);
    target.seekBarAlpha = Utils.findRequiredViewAsType(source, R.id.seekBarAlpha, "field 'seekBarAlpha'", SeekBar.class);
    target.llAdjust = Utils.findRequiredViewAsType(source, R.id.llAdjust, "field 'llAdjust'", LinearLayout.class);
    target.rvShowBgView = Utils.findRequiredViewAsType(source, R.id.rvShowBgView, "field 'rvShowBgView'", RecyclerView.class);
    target.llShowBg = Utils.findRequiredViewAsType(source, R.id.llShowBg, "field 'llShowBg'", LinearLayout.class);
    // Views with a click method are found as plain Views first and then cast for the field, so the
    // same instance is both stored on the target and given its listener.
    View view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'closeClick'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    view2 = view;
    view2.setOnClickListener(new CloseClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'saveClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", ImageView.class);
    view3 = view;
    view3.setOnClickListener(new SaveClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.imgBlend, "field 'imgBlend' and method 'blendClick'");
    target.imgBlend = Utils.castView(view, R.id.imgBlend, "field 'imgBlend'", ImageView.class);
    view4 = view;
    view4.setOnClickListener(new BlendClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.imgAdjust, "field 'imgAdjust' and method 'adjustClick'");
    target.imgAdjust = Utils.castView(view, R.id.imgAdjust, "field 'imgAdjust'", ImageView.class);
    view5 = view;
    view5.setOnClickListener(new AdjustClickAction(this, target));
    // imgSelectPhoto has no field on BlendView; it is looked up only to attach the listener tied
    // to selectPhotoBg.
    view = Utils.findRequiredView(source, R.id.imgSelectPhoto, "method 'selectPhotoBg'");
    view6 = view;
    view6.setOnClickListener(new SelectPhotoClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BlendView target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlShowView = null;
    target.tvName = null;
    target.seekBar = null;
    target.tvNameAlpha = null;
    target.seekBarAlpha = null;
    target.llAdjust = null;
    target.rvShowBgView = null;
    target.llShowBg = null;
    target.closeBtn = null;
    target.saveBtn = null;
    target.imgBlend = null;
    target.imgAdjust = null;

    // Each saved view loses its listener before it is dropped, so no listener built in the
    // constructor stays attached after unbind.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
