package com.fennomex.camera.lite.cutout.animation;

import android.view.ViewGroup;

/**
 * Shows the one-time hint naming the layer the user now edits.
 */
public class TipAnimationHelper {

    public static void showTip(ViewGroup parent, String text) {
        CutoutToastHelper.show(parent, text);
    }
}
