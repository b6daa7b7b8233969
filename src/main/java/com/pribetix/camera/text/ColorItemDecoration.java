/*
 * Sets a 4 dp inset on all four sides of every item, so two neighbouring swatches end up 8 dp
 * apart.
 */
package com.pribetix.camera.text;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (8 dp) around the colour swatches.
 */
public class ColorItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ColorItemDecoration(Context context) {
        // Converts dp to pixels with rounding: at density 2.75, 4 dp becomes 11 px.
        space = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
