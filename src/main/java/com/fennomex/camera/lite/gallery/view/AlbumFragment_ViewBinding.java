/*
 * Butter Knife binding for AlbumFragment. The constructor finds the grid, the empty-state layout
 * and the add button in the inflated view, stores them in the fragment's fields, and wires the
 * no-photo icon to a NoPhotoClickListener. unbind reverses this and works only once: target is
 * cleared first, so a second call throws.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class AlbumFragment_ViewBinding implements Unbinder {
    private AlbumFragment target;

    private View noPhotoIcon;

    @UiThread
    public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
        this.target = target;
        target.mAlbumGridView = Utils.findRequiredViewAsType(source, R.id.album_grid_view,
                "field 'mAlbumGridView'", RecyclerView.class);
        target.mNoPhoto = Utils.findRequiredViewAsType(source, R.id.no_photo_album_layout,
                "field 'mNoPhoto'", LinearLayout.class);
        target.mAlbumAddView = Utils.findRequiredView(source, R.id.album_add, "field 'mAlbumAddView'");
        // The description names the handler method and appears in the error raised when the view
        // is missing.
        View view = Utils.findRequiredView(source, R.id.no_photo_icon_album, "method 'onNoPhotoIconClick'");
        noPhotoIcon = view;
        view.setOnClickListener(new NoPhotoClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAlbumGridView = null;
        target.mNoPhoto = null;
        target.mAlbumAddView = null;

        // Detaching the listener keeps the icon from calling back into a fragment whose bindings
        // are cleared.
        noPhotoIcon.setOnClickListener(null);
        noPhotoIcon = null;
    }
}
