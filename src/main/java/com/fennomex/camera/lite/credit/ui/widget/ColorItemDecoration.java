package com.fennomex.camera.lite.credit.ui.widget;

import android.view.View;

/** Click on the coin view: stops its bounce, then passes the click on. */
final class ColorItemDecoration implements View.OnClickListener {
    private final CoinsAmountView view;
    private final View.OnClickListener listener;

    ColorItemDecoration(CoinsAmountView view, View.OnClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        view.stopBounce();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
