/*
 * Click listener that shows the coins dialog over the store home, with the rewarded-video scene
 * and the "store_home_page" source, and null for the two trailing arguments.
 */
package com.fennomex.camera.lite.store.activity;

import android.view.View;

import com.fennomex.camera.lite.credit.CreditAdScene;
import com.fennomex.camera.lite.credit.CreditManager;

/** Coins view of the store home: opens the coins dialog. */
final class CoinsViewClickListener implements View.OnClickListener {
    private final SolidStoreActivity activity;

    CoinsViewClickListener(SolidStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreditManager.showCoinsDialog(activity, CreditAdScene.CREDIT_REMAINING_GOLD_DIALOG_REWARD_VIDEO_AD,
                "store_home_page", null, null);
    }
}
