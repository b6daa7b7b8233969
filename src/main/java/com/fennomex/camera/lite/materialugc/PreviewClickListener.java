package com.fennomex.camera.lite.materialugc;

import android.view.View;

/** Tap on a preview: the "more" tile asks for more pictures, any other opens the picture. */
final class PreviewClickListener implements View.OnClickListener {
    private final PreviewAdapter.PreviewViewHolder holder;

    PreviewClickListener(PreviewAdapter.PreviewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PreviewAdapter.OnItemClickListener listener = holder.getListener();
        if (listener == null) return;
        if ("#more_tab".equals(PreviewAdapter.PreviewViewHolder.getPath(holder))) {
            listener.onMoreClick(v);
        } else {
            listener.onPreviewClick(v);
        }
    }
}
