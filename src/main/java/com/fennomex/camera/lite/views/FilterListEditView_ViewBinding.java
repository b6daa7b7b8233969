/*
 * Connects FilterListEditView's bound fields and click handlers to the views found in a source
 * view, and undoes that in unbind. The constructor fills the target's fields and attaches click
 * listeners to the save, close and store views. It keeps each of those three views so that unbind
 * can detach its listener and drop every reference.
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

public class FilterListEditView_ViewBinding implements Unbinder {
    private FilterListEditView target;
    private View saveView;
    private View closeView;
    private View storeView;

    @UiThread
    public FilterListEditView_ViewBinding(final FilterListEditView target, View source) {
        this.target = target;

        View view;
        target.filterList = Utils.findRequiredViewAsType(source, R.id.filterList, "field 'filterList'", RecyclerView.class);
        target.mGroups = Utils.findRequiredViewAsType(source, R.id.groups, "field 'mGroups'", LinearLayout.class);
        target.viewSpit = Utils.findRequiredView(source, R.id.view_spit, "field 'viewSpit'");
        target.editControlContainer = Utils.findRequiredView(source, R.id.edit_control_individual, "field 'editControlContainer'");
        view = Utils.findRequiredView(source, R.id.edit_individual_save, "field 'saveButton' and method 'onClickEditIndividualSave'");
        target.saveButton = view;
        saveView = view;
        // DebouncingOnClickListener ignores a click that follows another one too closely, before
        // the target's own isFastClick check is applied.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditIndividualSave();
            }
        });
        target.mainStore = Utils.findRequiredViewAsType(source, R.id.main_store, "field 'mainStore'", ImageView.class);
        // The close and store views are wired only to methods and have no field on the target, so
        // this class holds the only reference used to detach them.
        view = Utils.findRequiredView(source, R.id.edit_individual_close, "method 'onClickEditIndividual'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditIndividual();
            }
        });
        view = Utils.findRequiredView(source, R.id.store_layout, "method 'onClickStore'");
        storeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStore();
            }
        });
    }

    /**
     * Clearing target first means a second call throws "Bindings already cleared". The listeners
     * are detached so the views no longer call into the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        FilterListEditView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterList = null;
        target.mGroups = null;
        target.viewSpit = null;
        target.editControlContainer = null;
        target.saveButton = null;
        target.mainStore = null;

        saveView.setOnClickListener(null);
        saveView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        storeView.setOnClickListener(null);
        storeView = null;
    }
}
