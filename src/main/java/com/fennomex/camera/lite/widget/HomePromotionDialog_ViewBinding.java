/*
 * Connects HomePromotionDialog's annotated fields and click handlers to the views in source. Each
 * required view is looked up, cast and stored in the dialog. The action button, the image and the
 * close button each get a click listener built from this binding and the dialog. Those three views
 * are kept so unbind can detach their listeners after clearing the dialog's fields. unbind can run
 * only once per binding.
 */
package com.fennomex.camera.lite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class HomePromotionDialog_ViewBinding implements Unbinder {
    private HomePromotionDialog target;

    private View actionButtonView;
    private View imageViewClickable;
    private View closeButtonView;

    @UiThread
    public HomePromotionDialog_ViewBinding(HomePromotionDialog target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a missing or wrongly typed view
        // fails with a message saying which binding broke.
        view = Utils.findRequiredView(source, R.id.action_button, "field 'mActionBut' and method 'onActionButClick'");
        target.mActionBut = Utils.castView(view, R.id.action_button, "field 'mActionBut'", TextView.class);
        actionButtonView = view;
        view.setOnClickListener(new ActionButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv, "field 'mImageView' and method 'onActionButClick'");
        target.mImageView = Utils.castView(view, R.id.iv, "field 'mImageView'", ImageView.class);
        imageViewClickable = view;
        view.setOnClickListener(new ImageClickListener(this, target));
        // These two views take no clicks, so no reference to them is kept for unbind.
        target.mContentTxt = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTxt'", TextView.class);
        target.mAdIcon = Utils.findRequiredViewAsType(source, R.id.tv_ad_icon, "field 'mAdIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseButClick'");
        closeButtonView = view;
        view.setOnClickListener(new CloseButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePromotionDialog target = this.target;
        // target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionBut = null;
        target.mImageView = null;
        target.mContentTxt = null;
        target.mAdIcon = null;

        // Detaches the listeners, which were built with the dialog, before dropping the view
        // references.
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
        imageViewClickable.setOnClickListener(null);
        imageViewClickable = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
