/*
 * Connects PosterScrollView's bound fields and its close and save handlers to views inside the
 * given source, and unbind reverses that. The constructor looks up each required view, assigns the
 * list and the action container directly and attaches debounced click listeners that call onClose
 * and onSave. The two button views are kept so unbind can detach their listeners.
 */
package com.fennomex.camera.lite.poster.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class PosterScrollView_ViewBinding implements Unbinder {
    private PosterScrollView target;

    private View closeView;

    private View saveView;

    @UiThread
    public PosterScrollView_ViewBinding(final PosterScrollView target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception that cites the quoted description if the id is
        // missing or the view has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.bottomActionContainer = Utils.findRequiredViewAsType(source, R.id.edit_control_individual, "field 'bottomActionContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_individual_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_individual_save, "method 'onSave'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterScrollView target = this.target;
        // Because target is cleared first, a second unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.bottomActionContainer = null;

        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
