/*
 * Wraps a linear layout manager with a LinearSnapHelper and a scroll listener, both installed by
 * attach. Each scroll step and each finished layout recompute every visible child's offset from
 * the centre, measured in item sizes, and hand it to the transformer. When scrolling comes to
 * rest, the snapped child is reported if its position differs from the last one reported.
 */
package com.pribetix.camera.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-row list that snaps its items to the centre, reports the centred item, and lets a
 * transformer restyle items by their distance from the centre (0 centred, 1 one item away).
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnItemSelectedListener listener;
    private ItemTransformer transformer;
    /**
     * Last reported position; it starts at -1 so the first settled item with a position is
     * reported.
     */
    private int selected = -1;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView) {
        attach(recyclerView, 0);
    }

    /**
     * Call once per list, because each call adds another scroll listener. A negative position
     * skips the initial jump.
     */
    public void attach(final RecyclerView recyclerView, int position) {
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        if (position >= 0) {
            scrollToPosition(position);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                // Only a scroll coming to rest is checked, so the listener fires once per fling
                // rather than on every frame.
                if (state != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View centre = snapHelper.findSnapView(GalleryLayoutManager.this);
                int position = centre == null ? RecyclerView.NO_POSITION : getPosition(centre);
                // Settling back on the same item, or finding no snapped child, reports nothing.
                if (position != RecyclerView.NO_POSITION && position != selected) {
                    selected = position;
                    if (listener != null) {
                        listener.onItemSelected(view, centre, position);
                    }
                }
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Restyles after every layout as well, so items shown before any scroll are already
        // scaled.
        transformItems();
    }

    private void transformItems() {
        if (transformer == null) {
            return;
        }
        float centre = getOrientation() == HORIZONTAL ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
            float mid = getOrientation() == HORIZONTAL ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            // The offset is measured in item sizes. In a list 1000 px wide the centre is 500, so a
            // 200 px child centred at 700 gets (700 - 500) / 200 = 1, and the one on the other
            // side gets -1. A zero-size child gets 0 instead of a division by zero.
            transformer.transformItem(this, child, size == 0 ? 0 : (mid - centre) / size);
        }
    }
}
