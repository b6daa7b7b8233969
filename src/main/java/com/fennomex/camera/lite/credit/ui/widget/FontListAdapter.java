package com.fennomex.camera.lite.credit.ui.widget;

import com.fennomex.camera.lite.credit.reward.anim.CoinBurstAnimator;

/** Flashes the coin icon when the flying coins arrive. */
final class FontListAdapter implements CoinBurstAnimator.AnimListener {
    private final CoinsAmountView view;

    FontListAdapter(CoinsAmountView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd() {
        view.playFade();
    }
}
