package com.fennomex.camera.lite.feed.views;

/** The double-tap window of a card's banner has passed. */
final class HideLikeRunnable implements Runnable {
    private final MaterialCardView card;

    HideLikeRunnable(MaterialCardView card) {
        this.card = card;
    }

    @Override
    public void run() {
        card.doubleTapArmed = false;
    }
}
