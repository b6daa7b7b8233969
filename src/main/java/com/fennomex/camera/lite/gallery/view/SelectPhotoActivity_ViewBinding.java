/*
 * Connects SelectPhotoActivity's annotated view fields to views in the inflated layout and wires
 * the spinner's click to a listener; unbind reverses every assignment. Each lookup uses
 * ButterKnife's required-view helpers, which throw if an id is missing or has the wrong type. The
 * description strings name the field in that error.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
    private SelectPhotoActivity target;

    private View spinnerView;

    @UiThread
    public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target, View source) {
        this.target = target;

        target.mSelectionListView = Utils.findRequiredViewAsType(source, R.id.selection_list_view, "field 'mSelectionListView'", ListView.class);
        target.mAlbumListView = Utils.findRequiredViewAsType(source, R.id.album_list_view, "field 'mAlbumListView'", ListView.class);
        target.mNo_photo_layout = Utils.findRequiredView(source, R.id.no_photo_gallery_layout, "field 'mNo_photo_layout'");
        // The spinner is looked up once for both the field and the click binding, and the view is
        // kept so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.spinner, "field 'mSpinner' and method 'onSpinnerClick'");
        target.mSpinner = Utils.castView(view, R.id.spinner, "field 'mSpinner'", TextView.class);
        spinnerView = view;
        view.setOnClickListener(new SpinnerClickListener(this, target));
        target.mSpinner_yaout = Utils.findRequiredView(source, R.id.spinner_layout, "field 'mSpinner_yaout'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.select_toolbar, "field 'mToolbar'", ImageView.class);
        target.mDone = Utils.findRequiredViewAsType(source, R.id.done, "field 'mDone'", TextView.class);
        target.mAlbum_triangle = Utils.findRequiredViewAsType(source, R.id.album_triangle, "field 'mAlbum_triangle'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectPhotoActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSelectionListView = null;
        target.mAlbumListView = null;
        target.mNo_photo_layout = null;
        target.mSpinner = null;
        target.mSpinner_yaout = null;
        target.mToolbar = null;
        target.mDone = null;
        target.mAlbum_triangle = null;
        // Detaches the click listener that was given this binding and the activity.
        spinnerView.setOnClickListener(null);
        spinnerView = null;
    }
}
