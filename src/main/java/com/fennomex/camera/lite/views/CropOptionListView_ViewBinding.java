/*
 * Connects a CropOptionListView to the views in its inflated layout and undoes that connection.
 * The constructor looks up the six label TextViews and six option parents and writes them straight
 * into the target's package-private fields. It then installs a click listener on every parent and
 * on the close and save views, each built with this binding and the target. The binding keeps its
 * own references to the eight clickable views so unbind can detach their listeners. unbind may run
 * once, after which the target's bound fields are null again.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class CropOptionListView_ViewBinding implements Unbinder {
    private CropOptionListView target;
    /**
     * Kept only so unbind can remove the click listener from each view; the target holds its own
     * references to the six parents.
     */
    private View cropFreeParentView;
    private View crop34ParentView;
    private View crop11ParentView;
    private View crop43ParentView;
    private View crop916ParentView;
    private View crop169ParentView;
    private View editIndividualCloseView;
    private View editIndividualSaveView;

    @UiThread
    public CropOptionListView_ViewBinding(CropOptionListView target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field when the id is missing or the view
        // is not a TextView, so the layout must contain all of them.
        target.cropFreeButton = Utils.findRequiredViewAsType(source, R.id.crop_free, "field 'cropFreeButton'", TextView.class);
        target.crop34Button = Utils.findRequiredViewAsType(source, R.id.crop_3_4, "field 'crop34Button'", TextView.class);
        target.crop11Button = Utils.findRequiredViewAsType(source, R.id.crop_1_1, "field 'crop11Button'", TextView.class);
        target.crop43Button = Utils.findRequiredViewAsType(source, R.id.crop_4_3, "field 'crop43Button'", TextView.class);
        target.crop916Button = Utils.findRequiredViewAsType(source, R.id.crop_9_16, "field 'crop916Button'", TextView.class);
        target.crop169Button = Utils.findRequiredViewAsType(source, R.id.crop_16_9, "field 'crop169Button'", TextView.class);
        // The description string names both the field and the click method, for the error raised
        // when the view is missing.
        View view = Utils.findRequiredView(source, R.id.crop_free_parent, "field 'cropFreeButtonParent' and method 'onClickCropFree'");
        target.cropFreeButtonParent = view;
        cropFreeParentView = view;
        view.setOnClickListener(new CropFreeClickListener(this, target));

        // The same view variable is reused for each parent; every block stores it on the target
        // and on the binding before attaching the listener.
        view = Utils.findRequiredView(source, R.id.crop_3_4_parent, "field 'crop34ButtonParent' and method 'onClickCrop34'");
        target.crop34ButtonParent = view;
        crop34ParentView = view;
        view.setOnClickListener(new Crop34ClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.crop_1_1_parent, "field 'crop11ButtonParent' and method 'onClickCrop11'");
        target.crop11ButtonParent = view;
        crop11ParentView = view;
        view.setOnClickListener(new Crop11ClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.crop_4_3_parent, "field 'crop43ButtonParent' and method 'onClickCrop43'");
        target.crop43ButtonParent = view;
        crop43ParentView = view;
        view.setOnClickListener(new Crop43ClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.crop_9_16_parent, "field 'crop916ButtonParent' and method 'onClickCrop916'");
        target.crop916ButtonParent = view;
        crop916ParentView = view;
        view.setOnClickListener(new Crop916ClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.crop_16_9_parent, "field 'crop169ButtonParent' and method 'onClickCrop169'");
        target.crop169ButtonParent = view;
        crop169ParentView = view;
        view.setOnClickListener(new Crop169ClickListener(this, target));

        // Close and save are bound for clicks only; the target gets no field for them, so only
        // this binding holds them.
        view = Utils.findRequiredView(source, R.id.edit_individual_close, "method 'onClickEditIndividual'");
        editIndividualCloseView = view;
        view.setOnClickListener(new EditIndividualCloseListener(this, target));

        view = Utils.findRequiredView(source, R.id.edit_individual_save, "method 'onClickEditIndividualSave'");
        editIndividualSaveView = view;
        view.setOnClickListener(new EditIndividualSaveListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CropOptionListView boundView = target;
        if (boundView == null) {
            // A second unbind lands here because the first call nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            boundView.cropFreeButton = null;
            boundView.crop34Button = null;
            boundView.crop11Button = null;
            boundView.crop43Button = null;
            boundView.crop916Button = null;
            boundView.crop169Button = null;
            boundView.cropFreeButtonParent = null;
            boundView.crop34ButtonParent = null;
            boundView.crop11ButtonParent = null;
            boundView.crop43ButtonParent = null;
            boundView.crop916ButtonParent = null;
            boundView.crop169ButtonParent = null;
            // Removing listeners drops each view's reference to its listener, which holds this
            // binding and the target; the stored view fields are nulled right after.
            this.cropFreeParentView.setOnClickListener(null);
            this.cropFreeParentView = null;
            this.crop34ParentView.setOnClickListener(null);
            this.crop34ParentView = null;
            this.crop11ParentView.setOnClickListener(null);
            this.crop11ParentView = null;
            this.crop43ParentView.setOnClickListener(null);
            this.crop43ParentView = null;
            this.crop916ParentView.setOnClickListener(null);
            this.crop916ParentView = null;
            this.crop169ParentView.setOnClickListener(null);
            this.crop169ParentView = null;
            this.editIndividualCloseView.setOnClickListener(null);
            this.editIndividualCloseView = null;
            this.editIndividualSaveView.setOnClickListener(null);
            this.editIndividualSaveView = null;
        }
    }
}
