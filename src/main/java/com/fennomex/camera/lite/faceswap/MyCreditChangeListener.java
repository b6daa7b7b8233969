/*
 * Refreshes the editor's coins view whenever credit changes.
 */
package com.fennomex.camera.lite.faceswap;

import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.credit.ui.widget.CoinsAmountView;

/** Keeps the coins shown in step with the account. */
class MyCreditChangeListener implements CreditManager.CreditChangeListener {
    final FaceSwapEditActivity activity;
    final CoinsAmountView coinsView;

    MyCreditChangeListener(FaceSwapEditActivity activity, CoinsAmountView coinsView) {
        this.activity = activity;
        this.coinsView = coinsView;
    }

    @Override
    public void onCreditChanged(int lastCredit, int diffAmount, boolean isShowAnimation) {
        // The change values are ignored; the view is set to the current total read from
        // CreditManager, not to a sum of differences.
        coinsView.setCoinsAmount(CreditManager.getCreditAmount());
    }
}
