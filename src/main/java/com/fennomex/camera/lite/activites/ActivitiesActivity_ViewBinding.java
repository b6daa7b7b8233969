/*
 * Binds ActivitiesActivity's browser view, title text and title bar layout from a root view. It
 * wires the title bar's left button to onBackClick through a debounced listener. unbind clears
 * those fields and the listener, and throws if called twice.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

import org.ellalor.activity.EllalorBrowserView;

public class ActivitiesActivity_ViewBinding implements Unbinder {
    private ActivitiesActivity target;
    private View backView;

    @UiThread
    public ActivitiesActivity_ViewBinding(final ActivitiesActivity target, View view) {
        this.target = target;
        target.mLiteBrowserView = (EllalorBrowserView) Utils.findRequiredViewAsType(view, R.id.lite_browser_view, "field 'mLiteBrowserView'", EllalorBrowserView.class);
        target.mTitleView = (TextView) Utils.findRequiredViewAsType(view, R.id.titlebar_text, "field 'mTitleView'", TextView.class);
        target.mTitleBarLayout = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.title_bar_layout, "field 'mTitleBarLayout'", RelativeLayout.class);
        // Looked up only for its click; the left button is not stored on the activity.
        View back = Utils.findRequiredView(view, R.id.titlebar_left, "method 'onBackClick'");
        // Kept so unbind can detach the listener.
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitiesActivity target = this.target;
        if (target == null) {
            // Thrown on a second unbind, because the first one already cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mLiteBrowserView = null;
            target.mTitleView = null;
            target.mTitleBarLayout = null;
            // Removing the listener drops the view's reference back to the activity.
            this.backView.setOnClickListener((View.OnClickListener) null);
            this.backView = null;
        }
    }
}
