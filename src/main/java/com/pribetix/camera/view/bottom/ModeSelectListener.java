package com.pribetix.camera.view.bottom;

import android.view.View;

import com.pribetix.camera.view.bottom.adapter.ModeAdapter;

/** A tap on a mode scrolls it to the centre and selects it. */
class ModeSelectListener implements ModeAdapter.OnItemClickListener {
    final CameraBottomLayout layout;

    ModeSelectListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        layout.modeIndex = position;
        layout.modeRecycler.smoothScrollToPosition(position);
        layout.selectMode(position);
    }
}
