/*
 * Connects a FilterListView to its layout; ButterKnife.bind(this) in FilterListView finds this
 * class by its name. The constructor looks up every view the target's fields need inside source,
 * writes them into those fields, and sends clicks on five views to the target's click methods
 * through DebouncingOnClickListener. unbind undoes the work: it clears the fields, removes the
 * listeners, and can run once only.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.cameracontrols.MultiToggleViewGroup;

public class FilterListView_ViewBinding implements Unbinder {
    /**
     * Holds the view being bound; it is set to null by unbind, and that null marks the bindings as
     * cleared.
     */
    private FilterListView target;

    /**
     * Each view that got a click listener is kept here so unbind can remove that listener.
     */
    private View saveButtonView;
    private View blurLayoutView;
    private View closeView;
    private View anjiaoLayoutView;
    private View storeView;

    @UiThread
    public FilterListView_ViewBinding(final FilterListView target, View source) {
        this.target = target;

        View view;
        target.filterList  = Utils.findRequiredViewAsType(source, R.id.filterList, "field 'filterList'", RecyclerView.class);
        target.mGroups = Utils.findRequiredViewAsType(source, R.id.groups, "field 'mGroups'", LinearLayout.class);
        target.viewSpit = Utils.findRequiredView(source, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.view_spit, "field 'viewSpit'");
        target.editControlContainer = Utils.findRequiredView(source, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.edit_control_individual, "field 'editControlContainer'");
     
        // The save view is both a field and a click target, so it is stored in the field and also
        // kept for unbind.
        view = Utils.findRequiredView(source, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.edit_individual_save, "field 'saveButton' and method 'onClickEditIndividualSave'");
        target.saveButton = view;
        saveButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before onClickEditIndividualSave
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditIndividualSave();
            }
        });
        target.storeLayout = Utils.findRequiredView(source, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.store_layout, "field 'storeLayout'");
        target.blruLayout = Utils.findRequiredView(source, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.main_blru_layout, "field 'blruLayout'");
        // The same view is fetched untyped for its listener and cast to ImageView for the field.
        view = Utils.findRequiredView(source, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.edit_individual_close, "field 'editControlClose' and method 'onClickEditIndividual'");
        target.editControlClose = Utils.castView(view, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.edit_individual_close, "field 'editControlClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditIndividual();
            }
        });
        target.mainAnjiaoBtn = Utils.findRequiredViewAsType(source, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.mian_anjiao_btn, "field 'mainAnjiaoBtn'", MultiToggleViewGroup.class);
        target.mianBlurBtn = Utils.findRequiredViewAsType(source, com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.mian_blur_btn, "field 'mianBlurBtn'", MultiToggleViewGroup.class);
        view = Utils.findRequiredView(source, R.id.main_store, "field 'mainStore' and method 'onClickMainStoreBtn'");
        target.mainStore = Utils.castView(view, R.id.main_store, "field 'mainStore'", ImageView.class);
        storeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMainStoreBtn();
            }
        });
        // The two toggle wrapper layouts are click targets only, with no matching field.
        view = Utils.findRequiredView(source, R.id.mian_anjiao_btn_layout, "method 'onClickMainAnjiaoBtn'");
        anjiaoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMainAnjiaoBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.mian_blur_btn_layout, "method 'onClickMainBlurBtn'");
        blurLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMainBlurBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterListView target = this.target;
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned so the target no longer holds the views.
        target.filterList = null;
        target.mGroups = null;
        target.viewSpit = null;
        target.editControlContainer = null;
        target.saveButton = null;
        target.storeLayout = null;
        target.blruLayout = null;
        target.editControlClose = null;
        target.mainAnjiaoBtn = null;
        target.mianBlurBtn = null;
        target.mainStore = null;
 
        // Removes the listeners, since each anonymous listener still refers to the target.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        storeView.setOnClickListener(null);
        storeView = null;
     
        anjiaoLayoutView.setOnClickListener(null);
        anjiaoLayoutView = null;
        blurLayoutView.setOnClickListener(null);
        blurLayoutView = null;
    }
}
