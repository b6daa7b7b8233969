package com.fennomex.camera.lite.square.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** After the like button's animation, the card shows the new like state and count. */
final class LikeAnimationListener extends AnimatorListenerAdapter {
    private final MomentCardView card;

    LikeAnimationListener(MomentCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        card.likeAnimView.removeAnimatorListener(this);
        if (card.artifact != null) {
            card.updateLikeState(card.artifact);
        }
    }
}
