/*
 * Callback with one no-argument method, run when an animation finishes.
 */
package com.fennomex.camera.lite.callback;

public interface AnimationEndCallback {
    void onAnimationEnd();
}
