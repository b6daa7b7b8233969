/*
 * Bridges the end of a carousel ad's exit animation to CarouselAdManager's handler, which receives
 * the view in a message.
 */
package com.fennomex.camera.lite.ad;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

/**
 * Removes an ad view from the carousel once its exit animation ends.
 */
class ViewRemoveListener implements Animation.AnimationListener {
    private final CarouselAdManager manager;
    private final View view;

    ViewRemoveListener(CarouselAdManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The handler is read when the animation ends; if it is null by then, no message is sent
        // and the view stays.
        Handler handler = manager.handler;
        if (handler != null) {
            // The view travels as the message object, so the handler acts on it on its own looper
            // rather than inside the animation callback.
            handler.obtainMessage(2, view).sendToTarget();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
