/*
 * Gives every card sideSpace on the left and right and space below it, plus space above for the
 * first card only, so the gap between two cards is space rather than double.
 */
package com.fennomex.camera.lite.guide;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Space between guide cards and on their left and right. */
final class GuideListItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int sideSpace;

    GuideListItemDecoration(int space, int sideSpace) {
        this.space = space;
        this.sideSpace = sideSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // With space 16 and sideSpace 12, the first card gets (12, 16, 12, 16) and the others get
        // (12, 0, 12, 16); a view with no adapter position (-1) gets no top gap.
        outRect.set(sideSpace, parent.getChildAdapterPosition(view) == 0 ? space : 0, sideSpace, space);
    }
}
