package com.pribetix.camera.view.bottom;

import android.view.View;

import com.pribetix.camera.view.bottom.adapter.FilterAdapter;

/** A tap on a filter selects it and centres it in the list. */
class ColorItemDecoration implements FilterAdapter.OnItemClickListener {
    final CameraBottomLayout layout;

    ColorItemDecoration(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        layout.filterAdapter.updateSelection(layout.filterIndex, position);
        layout.filterIndex = position;
        layout.selectFilter(position);
        layout.filterRecycler.smoothScrollBy(layout.calcFilterOffset(position), 0);
    }
}
