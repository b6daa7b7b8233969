/*
 * Attaches click listeners to the close and later buttons of a ToolsNotificationActivity and
 * removes them in unbind. The activity gets no view fields, so the binding keeps the two views
 * only for detaching.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class ToolsNotificationActivity_ViewBinding implements Unbinder {
    private ToolsNotificationActivity target;
    private View closeButtonView;
    private View laterButtonView;

    @UiThread
    public ToolsNotificationActivity_ViewBinding(ToolsNotificationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'close_btn'");
        closeButtonView = view;
        view.setOnClickListener(new CloseButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.later_btn, "method 'later_btn'");
        laterButtonView = view;
        view.setOnClickListener(new LaterButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException; clearing target
        // first makes every later call fail.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Detaching drops the views' references to the listeners, which hold this binding and the
        // activity.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        laterButtonView.setOnClickListener(null);
        laterButtonView = null;
    }
}
