/*
 * Unlock callback for the detail page. It takes the page's material and the source held in the
 * shared reference, pays for the material through StoreUnlocker, and then opens it with the page's
 * download button.
 */
package com.fennomex.camera.lite.store.activity;

import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.exception.ResourceLockedException;
import com.fennomex.camera.lite.store.image.StoreUnlocker;

import kotlin.jvm.internal.Ref;

/** Unlock with coins from the detail page: pays the material's price, then opens (downloads) it. */
final class UnlockResultListener implements CreditManager.UnlockResourceListener {
    private final StoreResDetailActivity activity;
    /**
     * The element is read as a String when the unlock runs, so whatever value it holds by then is
     * used.
     */
    private final Ref.ObjectRef sourceRef;

    UnlockResultListener(StoreResDetailActivity activity, Ref.ObjectRef sourceRef) {
        this.activity = activity;
        this.sourceRef = sourceRef;
    }

    @Override
    public void onUnlockResource() throws ResourceLockedException {
        StoreMaterial material = StoreResDetailActivity.access$getDetailInfo$p(activity);
        String source = (String) sourceRef.element;
        // A failed payment throws with the material id in the message, and the material is not
        // opened.
        if (!StoreUnlocker.INSTANCE.payAndMarkUnlocked(activity, material, source)) {
            throw new ResourceLockedException("not enough coins for " + material.getId());
        }
        StoreResDetailActivity.access$openResource(activity, activity, material, source,
                StoreResDetailActivity.access$getTwoClassName$p(activity), activity.getDownloadButton());
    }
}
