/*
 * Reports how a coin spend ended: consumed, possibly for free, or failed with a reason.
 */
package com.fennomex.camera.lite.credit;

public interface ConsumeCallback {
    void onConsumed(boolean free);

    void onConsumeFailed(ConsumeResult result);
}
