/*
 * Connects ImageQualityActivity to its layout. It assigns the three checkmark views and attaches a
 * click listener to each of the three quality rows; each listener is built with this binding and
 * the activity and serves the matching Onclick method. unbind reverses this, clearing the fields
 * and the listeners.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class ImageQualityActivity_ViewBinding implements Unbinder {
    private ImageQualityActivity activity;
    private View highQualityView;
    private View standardQualityView;
    private View lowQualityView;

    @UiThread
    public ImageQualityActivity_ViewBinding(ImageQualityActivity target, View source) {
        this.activity = target;
        target.photoQualityHigh = Utils.findRequiredViewAsType(source, R.id.photo_quality_high, "field 'photoQualityHigh'", ImageView.class);
        target.photoQualityStandard = Utils.findRequiredViewAsType(source, R.id.photo_quality_standard, "field 'photoQualityStandard'", ImageView.class);
        target.photoQualityLow = Utils.findRequiredViewAsType(source, R.id.photo_quality_low, "field 'photoQualityLow'", ImageView.class);
        // The description string goes into the error thrown if the row is missing, and names the
        // method the row serves.
        highQualityView = Utils.findRequiredView(source, R.id.layout_quality_high, "method 'OnclickHigh'");
        highQualityView.setOnClickListener(new HighQualityClickListener(this, target));
        standardQualityView = Utils.findRequiredView(source, R.id.layout_quality_standard, "method 'OnclickStandard'");
        standardQualityView.setOnClickListener(new StandardQualityClickListener(this, target));
        lowQualityView = Utils.findRequiredView(source, R.id.layout_quality_low, "method 'OnclickLow'");
        lowQualityView.setOnClickListener(new LowQualityClickListener(this, target));
    }

    @CallSuper
    public void unbind() {
        ImageQualityActivity target = this.activity;
        // A second unbind throws, because the first cleared the activity reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.photoQualityHigh = null;
            target.photoQualityStandard = null;
            target.photoQualityLow = null;
            // Each listener is removed before its row reference is dropped, so the row no longer
            // holds a listener that references this binding and the activity.
            highQualityView.setOnClickListener(null);
            highQualityView = null;
            standardQualityView.setOnClickListener(null);
            standardQualityView = null;
            lowQualityView.setOnClickListener(null);
            lowQualityView = null;
        }
    }
}
