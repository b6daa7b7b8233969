/*
 * Connects OperationUISmartCrop's fields to views found by ID in the inflated layout. It also sets
 * listeners on the undo, redo, close and save views, each built from the binding and the target.
 * The constructor must run on the UI thread before the screen uses any bound field. unbind
 * reverses every assignment and detaches the four listeners, and it may be called only once.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.PenTipView;
import com.fennomex.camera.lite.widget.Magnifier;

public class OperationUISmartCrop_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private OperationUISmartCrop target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View undoView;
    private View redoView;
    private View closeView;
    private View saveView;

    @UiThread
    public OperationUISmartCrop_ViewBinding(OperationUISmartCrop target, View source) {
        this.target = target;

        // The findRequired calls throw when an ID is missing from the layout or the view has
        // another type; the description string names the field in that error.
        target.mCircularImageView = Utils.findRequiredViewAsType(source, R.id.crop_preview_small, "field 'mCircularImageView'", Magnifier.class);
        View view;
        // The view is looked up once and then cast, because it serves both a field and a click
        // listener.
        view = Utils.findRequiredView(source, R.id.smart_crop_undo, "field 'mUndo' and method 'onClickUndo'");
        target.mUndo = Utils.castView(view, R.id.smart_crop_undo, "field 'mUndo'", ImageView.class);
        undoView = view;
        view.setOnClickListener(new UndoClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.smart_crop_redo, "field 'mRedo' and method 'onClickRedo'");
        target.mRedo = Utils.castView(view, R.id.smart_crop_redo, "field 'mRedo'", ImageView.class);
        redoView = view;
        view.setOnClickListener(new RedoClickListener(this, target));

        target.mSmartBrushListView = Utils.findRequiredViewAsType(source, R.id.bottom_control_layout, "field 'mSmartBrushListView'", SmartCropOperationView.class);
        target.mGraffitiViewContainer = Utils.findRequiredViewAsType(source, R.id.draw_path_view, "field 'mGraffitiViewContainer'", FrameLayout.class);
        target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.crop_preview, "field 'mPreviewView'", ImageView.class);
        target.mPreviewButton = Utils.findRequiredViewAsType(source, R.id.preview_button, "field 'mPreviewButton'", ImageView.class);
        target.mPenTipView = Utils.findRequiredViewAsType(source, R.id.penTipView, "field 'mPenTipView'", PenTipView.class);

        view = Utils.findRequiredView(source, R.id.close_button, "field 'mBottomBackBtn' and method 'closePaint'");
        target.mBottomBackBtn = Utils.castView(view, R.id.close_button, "field 'mBottomBackBtn'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new CloseClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.save_button, "field 'mBottomNextBtn' and method 'onBottomNextBtn'");
        target.mBottomNextBtn = Utils.castView(view, R.id.save_button, "field 'mBottomNextBtn'", ImageView.class);
        saveView = view;
        view.setOnClickListener(new SaveClickListener(this, target));

        target.mTVNameView = Utils.findRequiredViewAsType(source, R.id.tv_name_view, "field 'mTVNameView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OperationUISmartCrop target = this.target;
        // The target is checked and cleared before anything else, so a repeated unbind fails at
        // once with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCircularImageView = null;
        target.mUndo = null;
        target.mRedo = null;
        target.mSmartBrushListView = null;
        target.mGraffitiViewContainer = null;
        target.mPreviewView = null;
        target.mPreviewButton = null;
        target.mPenTipView = null;
        target.mBottomBackBtn = null;
        target.mBottomNextBtn = null;
        target.mTVNameView = null;

        // Removing the listeners means the views no longer hold the listener objects that were
        // built from the binding and the screen.
        undoView.setOnClickListener(null);
        undoView = null;
        redoView.setOnClickListener(null);
        redoView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
