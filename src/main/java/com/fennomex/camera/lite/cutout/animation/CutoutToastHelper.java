/*
 * Builds a temporary label in code: white text on a rounded, semi-transparent black background. It
 * is added to the given layout, fades in over 300 ms, holds for 500 ms, fades out over 300 ms and
 * is then removed. showWithCanvas shows the same label and also redraws a canvas view.
 */
package com.fennomex.camera.lite.cutout.animation;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A short label faded in over the middle of a layout and out again, naming what the user now
 * edits.
 */
public class CutoutToastHelper {

    public static void show(ViewGroup parent, String text) {
        if (parent == null) {
            return;
        }
        TextView label = new TextView(parent.getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setTextSize(16);
        // The padding is 12 dp converted to pixels, for example 36 px at density 3. Half of it is
        // used vertically, and the full value is used as the corner radius.
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(160, 0, 0, 0));
        background.setCornerRadius(pad);
        label.setBackground(background);
        label.setAlpha(0f);
        // Only a FrameLayout parent gets centred gravity, so other layouts place the label by
        // their own rules.
        ViewGroup.LayoutParams params = parent instanceof FrameLayout
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(label, params);
        // The fade-out is chained in the fade-in's end action so the two run in order. Removing
        // the label in the last end action keeps repeated calls from leaving views behind.
        label.animate().alpha(1f).setDuration(300).withEndAction(() ->
                label.animate().alpha(0f).setStartDelay(500).setDuration(300)
                        .withEndAction(() -> parent.removeView(label)).start()).start();
    }

    /** The same label, shown while the whole canvas (not only the layout) is being edited. */
    public static void showWithCanvas(ViewGroup parent, View canvas, String text) {
        show(parent, text);
        if (canvas != null) {
            canvas.invalidate();
        }
    }
}
