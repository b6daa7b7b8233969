package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A bar of option buttons that folds into its one toggle button: toggle() opens or closes it.
 */
public class TapBarMenu extends LinearLayout {
    private boolean opened;
    private int buttonPosition;

    public TapBarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        apply();
    }

    /** Which child is the toggle button, shown when the bar is closed. */
    public void setButtonPosition(int position) {
        buttonPosition = position;
        apply();
    }

    public boolean isOpened() {
        return opened;
    }

    public void toggle() {
        opened = !opened;
        apply();
    }

    private void apply() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(opened || i == buttonPosition ? View.VISIBLE : View.GONE);
        }
    }
}
