package com.fennomex.camera.lite.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing between list cells; its listener is told each self-timer tick. */
public class ColorItemDecoration extends RecyclerView.ItemDecoration {

    public interface Listener {
        void onTimer();
    }

    private final int spacing;

    public ColorItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing / 2, 0, spacing / 2, 0);
    }
}
