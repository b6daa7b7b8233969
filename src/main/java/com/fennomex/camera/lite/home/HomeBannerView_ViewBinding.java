/*
 * Butter Knife binding that fills HomeBannerView's three view fields from the given root view and
 * clears them again on unbind. The constructor fails if any required view id is missing or has the
 * wrong type. unbind can run only once; a second call throws IllegalStateException.
 */
package com.fennomex.camera.lite.home;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.ad.widget.LargeBADView;

public class HomeBannerView_ViewBinding implements Unbinder {
    private HomeBannerView target;

    @UiThread
    public HomeBannerView_ViewBinding(HomeBannerView target, View source) {
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", HorizontalScrollView.class);
        target.mLargeBADView = Utils.findRequiredViewAsType(source, R.id.ad_default_banner, "field 'mLargeBADView'", LargeBADView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeBannerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call trips the check above.
        this.target = null;

        target.mScrollView = null;
        target.mLargeBADView = null;
        target.container = null;
    }
}
