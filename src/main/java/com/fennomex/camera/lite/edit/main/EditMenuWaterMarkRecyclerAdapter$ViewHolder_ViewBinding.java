/*
 * Fills the four view fields of a watermark row holder from a source view by id and clears them
 * again on unbind. Each view must exist and have the declared type, and a binding can be cleared
 * only once.
 */
package com.fennomex.camera.lite.edit.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class EditMenuWaterMarkRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EditMenuWaterMarkRecyclerAdapter$ViewHolder target;

    @UiThread
    public EditMenuWaterMarkRecyclerAdapter$ViewHolder_ViewBinding(EditMenuWaterMarkRecyclerAdapter$ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.imgRemoveMark = Utils.findRequiredViewAsType(source, R.id.imgRemoveMark, "field 'imgRemoveMark'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
        target.imgShowEdit = Utils.findRequiredViewAsType(source, R.id.imgShowEdit, "field 'imgShowEdit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMenuWaterMarkRecyclerAdapter$ViewHolder target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.imgRemoveMark = null;
        target.rootView = null;
        target.imgShowEdit = null;
    }
}
