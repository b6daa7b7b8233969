/*
 * Passes a debounced click on to HomePromotionDialog.onActionButClick; ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks that arrive in the same frame, and the binding
 * is only stored.
 */
package com.fennomex.camera.lite.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionButtonClickListener extends DebouncingOnClickListener {
    final HomePromotionDialog_ViewBinding binding;
    final HomePromotionDialog target;

    ActionButtonClickListener(HomePromotionDialog_ViewBinding binding, HomePromotionDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onActionButClick();
    }
}
