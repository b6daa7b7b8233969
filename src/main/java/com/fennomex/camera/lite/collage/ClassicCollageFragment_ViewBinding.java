/*
 * Two required lookups, one per field. Each throws with the field description if the id is missing
 * or the view is the wrong type, and a second unbind() throws because target is already null.
 */
package com.fennomex.camera.lite.collage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.rd.PageIndicatorView;

public class ClassicCollageFragment_ViewBinding implements Unbinder {
    private ClassicCollageFragment target;

    @UiThread
    public ClassicCollageFragment_ViewBinding(ClassicCollageFragment target, View source) {
        this.target = target;

        // Only these two fields are bound here. The fragment looks up the edit view and the menu
        // itself with findViewById.
        View view;
        view = Utils.findRequiredView(source, R.id.menu_vp, "field 'gridViewPager'");
        target.gridViewPager = Utils.castView(view, R.id.menu_vp, "field 'gridViewPager'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
        target.pageIndicatorView = Utils.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ClassicCollageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridViewPager = null;
        target.pageIndicatorView = null;

    }
}
