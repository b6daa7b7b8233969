/*
 * ButterKnife binding for CommonPhotoRowView. The constructor looks up each annotated child by id
 * inside source and assigns it straight to the row's package-visible fields, and unbind sets those
 * fields back to null. Every lookup is required, so a layout missing any of these ids fails at
 * bind time rather than at first use.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class CommonPhotoRowView_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind, so it also serves as the already-unbound
     * flag.
     */
    private CommonPhotoRowView target;

    @UiThread
    public CommonPhotoRowView_ViewBinding(CommonPhotoRowView target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'headerView'", TextView.class);
        target.groupCheckBox = Utils.findRequiredViewAsType(source, R.id.groupCheckBox, "field 'groupCheckBox'", CheckBox.class);
        target.group_iamge = Utils.findRequiredView(source, R.id.group_iamge, "field 'group_iamge'");

        target.groupView = Utils.findRequiredViewAsType(source, R.id.groupView, "field 'groupView'", RelativeLayout.class);
        // The three cells become the list that bind iterates, in photo1, photo2, photo3 order;
        // listFilteringNull drops nulls, though required lookups cannot return one.
        target.selectablePhotoViews = Utils.listFilteringNull(
                Utils.<CommonSelectablePhotoView>findRequiredViewAsType(source, R.id.selectable_photo1, "field 'selectablePhotoViews'", CommonSelectablePhotoView.class),
                Utils.<CommonSelectablePhotoView>findRequiredViewAsType(source, R.id.selectable_photo2, "field 'selectablePhotoViews'", CommonSelectablePhotoView.class),
                Utils.<CommonSelectablePhotoView>findRequiredViewAsType(source, R.id.selectable_photo3, "field 'selectablePhotoViews'", CommonSelectablePhotoView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonPhotoRowView target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.groupCheckBox = null;
        target.group_iamge = null;
        target.groupView = null;
        target.selectablePhotoViews = null;
    }
}
