/*
 * Credit listener for the store home's coins view. Changes are ignored once the activity is
 * finishing.
 */
package com.fennomex.camera.lite.store.activity;

import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.credit.ui.widget.CoinsAmountView;

/** Keeps the store home's coins view on the balance (animated for earned coins). */
final class CoinsChangeListener implements CreditManager.CreditChangeListener {
    private final SolidStoreActivity activity;
    private final CoinsAmountView view;

    CoinsChangeListener(SolidStoreActivity activity, CoinsAmountView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onCreditChanged(int lastCredit, int diffAmount, boolean isShowAnimation) {
        if (activity.isFinishing()) return;
        // Only an animated gain counts up, for example from 100 by 20. A spend or an unanimated
        // change stops any running count and shows the current balance at once.
        if (isShowAnimation && diffAmount > 0) {
            view.showReward(lastCredit, diffAmount, true);
        } else {
            view.stopCount();
            view.setCoinsAmount(CreditManager.getCreditAmount());
        }
    }
}
