/*
 * Wires GalleryActivity to its layout: the constructor looks up each view in source, stores it in
 * the activity's fields and attaches debounced click handlers, and unbind undoes both. The
 * constructor must run before the activity uses those fields, and unbind may run only once after
 * that. The three views held here exist only so that unbind can remove their listeners.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.gallery.view.GalleryViewPager;
import com.fennomex.camera.lite.gallery.view.PhotoTopControl;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the GalleryActivity views and its three click handlers, as its @BindView and @OnClick
 * annotations name them.
 */
public class GalleryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    private GalleryActivity target;

    /**
     * This view and the two below are held only to detach their click listeners in unbind;
     * fileMagicView has no matching activity field.
     */
    private View backButtonView;

    private View doneLayoutView;

    private View fileMagicView;

    @UiThread
    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field, when the id is missing from
        // source; the AsType variants also check the view's class.
        target.photoTopControl = Utils.findRequiredViewAsType(source, R.id.photo_top_control, "field 'photoTopControl'", PhotoTopControl.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.gallery_fragment_pager, "field 'viewPager'", GalleryViewPager.class);
        // The done layout is bound as a plain View and also carries onClickDoneButton, so it is
        // stored both in the activity and in doneLayoutView.
        view = Utils.findRequiredView(source, R.id.fl_done_layout, "field 'mDoneLayout' and method 'onClickDoneButton'");
        target.mDoneLayout = view;
        doneLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDoneButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClickBackButton'");
        // castView checks that back_button really is an ImageView before it is stored.
        target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBackButton();
            }
        });
        target.gridFragment = Utils.findRequiredView(source, R.id.grid_frag, "field 'gridFragment'");
        target.mShortAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mShortAdView'", FrameLayout.class);
        target.mAdLayout = Utils.findRequiredView(source, R.id.ad_layout, "field 'mAdLayout'");
        // The file magic button only gets a click handler; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.file_magic_btn, "method 'onFileMagicClick'");
        fileMagicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFileMagicClick();
            }
        });
    }

    /**
     * A second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        GalleryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields leaves it holding no views from the released layout.
        target.photoTopControl = null;
        target.tabs = null;
        target.viewPager = null;
        target.mDoneLayout = null;
        target.backButton = null;
        target.gridFragment = null;
        target.mShortAdView = null;
        target.mAdLayout = null;

        // Each anonymous handler captured target, so removing the listeners stops these views from
        // reaching the activity.
        doneLayoutView.setOnClickListener(null);
        doneLayoutView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        fileMagicView.setOnClickListener(null);
        fileMagicView = null;
    }
}
