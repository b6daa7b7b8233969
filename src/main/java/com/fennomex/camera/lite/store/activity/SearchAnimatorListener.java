package com.fennomex.camera.lite.store.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** End of the search box animation: an opened box gets the keyboard, a closed one is hidden and cleared. */
final class SearchAnimatorListener extends AnimatorListenerAdapter {
    private final SolidStoreActivity activity;

    SearchAnimatorListener(SolidStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.getSearchBoxView() == null) return;
        if (activity.getSearchBoxClosing()) {
            activity.setSearchBoxClosing(false);
            activity.getSearchBoxView().clearSearch();
            activity.getSearchBoxView().setVisibility(View.GONE);
        } else {
            activity.getSearchBoxView().showKeyboard();
        }
    }
}
