/*
 * Connects CompositionSelectorPage to its layout by filling its RecyclerView field; unbind clears
 * the field, and a second call throws.
 */
package com.pribetix.camera.composition.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class CompositionSelectorPage_ViewBinding implements Unbinder {
    private CompositionSelectorPage target;

    @UiThread
    public CompositionSelectorPage_ViewBinding(CompositionSelectorPage target, View view) {
        this.target = target;
        // The lookup requires the view to exist and to be of the RecyclerView type.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.camera_composition_selector_item_list, "field \'recyclerView\'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompositionSelectorPage target = this.target;
        if (target != null) {
            this.target = null;
            target.recyclerView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
