/*
 * Assigns SelectablePhotoView's seven bound fields from the inflated item layout, using
 * ButterKnife's required-view helpers that throw when an id is missing or has the wrong type. No
 * click handlers are wired here; unbind nulls every field and the target.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.SquareImageView;

public class SelectablePhotoView_ViewBinding implements Unbinder {
    private SelectablePhotoView target;

    @UiThread
    public SelectablePhotoView_ViewBinding(SelectablePhotoView target, View source) {
        this.target = target;

        // The thumbnail must be a SquareImageView, matching the cast used in the scale animators.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageThumb, "field 'imageView'", SquareImageView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.selectionOverlay = Utils.findRequiredView(source, R.id.selection_overlay, "field 'selectionOverlay'");
        target.promotionDesc = Utils.findRequiredViewAsType(source, R.id.promotion_desc, "field 'promotionDesc'", TextView.class);
        target.promotionAdView = Utils.findRequiredViewAsType(source, R.id.promotion_ad, "field 'promotionAdView'", TextView.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", FrameLayout.class);
        // Bound as a plain ImageView; setRedHintView only toggles its visibility.
        target.mRedHintView = Utils.findRequiredViewAsType(source, R.id.tv_red_hint, "field 'mRedHintView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectablePhotoView target = this.target;
        // Calling unbind twice throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.checkBox = null;
        target.selectionOverlay = null;
        target.promotionDesc = null;
        target.promotionAdView = null;
        target.itemLayout = null;
        target.mRedHintView = null;
    }
}
