/*
 * Assigns HomeActivity's two view fields from the inflated layout and clears them again on unbind.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.home.HomeFunctionView;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity activity;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws an error naming the field if the id is missing or the view
        // has another type.
        activity.mHomeFunctionView = Utils.findRequiredViewAsType(source, R.id.home_bottom_function_view, "field 'mHomeFunctionView'", HomeFunctionView.class);
        activity.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    }

    @CallSuper
    public void unbind() {
        HomeActivity activity = this.activity;
        // A second unbind throws, because the first call cleared the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mHomeFunctionView = null;
            activity.mRootView = null;
        }
    }
}
