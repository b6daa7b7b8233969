package com.fennomex.camera.lite.home.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Keeps the card view's current position in step with the fully visible card after each swipe. */
class CardScrollListener extends RecyclerView.OnScrollListener {
    private final HomeSquareActivityView view;

    CardScrollListener(HomeSquareActivityView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        int position = view.layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position >= 0) view.currentPosition = position;
    }
}
