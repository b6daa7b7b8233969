/*
 * Butter Knife binding for PermissionListDialog. The constructor looks up five views in the given
 * root and writes them into the dialog's fields, and unbind clears them again. The one-argument
 * constructor uses the dialog window's decor view as that root.
 */
package com.fennomex.camera.lite.permission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PermissionListDialog_ViewBinding implements Unbinder {
    private PermissionListDialog target;

    public PermissionListDialog_ViewBinding(PermissionListDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PermissionListDialog_ViewBinding(PermissionListDialog target, View source) {
        this.target = target;
        // Every lookup is required, so a layout missing any of these ids fails here rather than
        // leaving a null field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_sub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tv_title_sub'", TextView.class);
        target.layout_permission_list = Utils.findRequiredViewAsType(source, R.id.layout_permission_list, "field 'layout_permission_list'", LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.permission_list_dialog_container, "field 'rootView'", LinearLayout.class);
        target.tv_done_btn = Utils.findRequiredViewAsType(source, R.id.tv_done_btn, "field 'tv_done_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        PermissionListDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.tv_title_sub = null;
        target.layout_permission_list = null;
        target.rootView = null;
        target.tv_done_btn = null;
    }
}
