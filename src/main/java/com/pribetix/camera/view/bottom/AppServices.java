/*
 * Selection listener for the mode list's GalleryLayoutManager. When an item settles as selected,
 * it stores that position as the layout's modeIndex and then asks the layout to apply the mode
 * through selectMode.
 */
package com.pribetix.camera.view.bottom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribetix.camera.view.GalleryLayoutManager;

/** The mode snapped to the centre becomes the camera mode. */
class AppServices implements GalleryLayoutManager.OnItemSelectedListener {
    final CameraBottomLayout layout;

    AppServices(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, View item, int position) {
        layout.modeIndex = position;
        layout.selectMode(position);
    }
}
