package com.fennomex.camera.lite.feed.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** After the like button's animation, the card shows the new like state and count. */
final class LikeAnimListener extends AnimatorListenerAdapter {
    private final MaterialCardView card;

    LikeAnimListener(MaterialCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        card.likeAnimView.removeAnimatorListener(this);
        if (card.material != null) {
            card.updateLikeState(card.material);
        }
    }
}
