/*
 * ButterKnife binding for CommonSelectablePhotoView. The constructor finds each child by id in
 * source and writes it to the cell's fields, and unbind sets them back to null. Every lookup is
 * required, so inflating a layout that lacks one of these ids fails during onFinishInflate.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.SquareImageView;

public class CommonSelectablePhotoView_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; any later call then throws IllegalStateException.
     */
    private CommonSelectablePhotoView target;

    @UiThread
    public CommonSelectablePhotoView_ViewBinding(CommonSelectablePhotoView target, View source) {
        this.target = target;

        // Typed lookups also check the class, so imageThumb must be a SquareImageView, and the
        // other typed ids must match CheckBox, TextView or FrameLayout.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageThumb, "field 'imageView'", SquareImageView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.selectionOverlay = Utils.findRequiredView(source, R.id.selection_overlay, "field 'selectionOverlay'");
        target.promotionDesc = Utils.findRequiredViewAsType(source, R.id.promotion_desc, "field 'promotionDesc'", TextView.class);
        target.promotionAdView = Utils.findRequiredViewAsType(source, R.id.promotion_ad, "field 'promotionAdView'", TextView.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonSelectablePhotoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.checkBox = null;
        target.count = null;
        target.selectionOverlay = null;
        target.promotionDesc = null;
        target.promotionAdView = null;
        target.itemLayout = null;
    }
}
