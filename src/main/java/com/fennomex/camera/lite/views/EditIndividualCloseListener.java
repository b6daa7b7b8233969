/*
 * Forwards a debounced click to CropOptionListView.onClickEditIndividual.
 */
package com.fennomex.camera.lite.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditIndividualCloseListener extends DebouncingOnClickListener {
    final CropOptionListView target;

    EditIndividualCloseListener(CropOptionListView_ViewBinding binding, CropOptionListView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Runs only when the base class lets the click through, so rapid repeat taps count once.
        target.onClickEditIndividual();
    }
}
