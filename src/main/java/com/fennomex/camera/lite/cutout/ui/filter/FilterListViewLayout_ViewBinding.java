/*
 * Attaches the two views that FilterListViewLayout uses, finding each by id in the inflated view
 * and checking its type. Binding fails if either view is missing. unbind clears both fields again.
 */
package com.fennomex.camera.lite.cutout.ui.filter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class FilterListViewLayout_ViewBinding implements Unbinder {
    private FilterListViewLayout target;

    @UiThread
    public FilterListViewLayout_ViewBinding(FilterListViewLayout target, View source) {
        this.target = target;

        target.filterList = Utils.findRequiredViewAsType(source, R.id.filterList, "field 'filterList'", RecyclerView.class);
        target.mGroups = Utils.findRequiredViewAsType(source, R.id.groups, "field 'mGroups'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FilterListViewLayout target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterList = null;
        target.mGroups = null;
    }
}
