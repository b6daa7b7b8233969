/*
 * Connects CompositionSelectorContainer to its layout. It fills the tab and pager fields and wires
 * the close button to the view's click handler. unbind undoes all of this, and calling it a second
 * time throws.
 */
package com.pribetix.camera.composition.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.tablayout.SlidingTabLayout;

public class CompositionSelectorContainer_ViewBinding implements Unbinder {
    private CompositionSelectorContainer target;
    private View closeButton;

    @UiThread
    public CompositionSelectorContainer_ViewBinding(CompositionSelectorContainer target, View view) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.camera_composition_selector_top_menu, "field \'tabLayout\'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.camera_composition_selector_view_pager, "field \'viewPager\'", ViewPager.class);
        // Reuses the view parameter to hold the close button, which is kept so unbind can remove
        // its click listener.
        view = Utils.findRequiredView(view, R.id.camera_composition_selector_close, "method \'onCloseClick\'");
        this.closeButton = view;
        view.setOnClickListener(new CloseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CompositionSelectorContainer target = this.target;
        if (target != null) {
            this.target = null;
            target.tabLayout = null;
            target.viewPager = null;
            this.closeButton.setOnClickListener((View.OnClickListener) null);
            this.closeButton = null;
        } else {
            // A second unbind call is treated as misuse and fails loudly rather than being
            // ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
