/*
 * Decides whether a store material may be downloaded, and records purchases. unlock reads the
 * local record kept by MaterialManager and throws ResourceLockedException for a priced material
 * that is neither unlocked nor owned by a member; otherwise it passes the download to
 * StoreDownloadHelper. payAndMarkUnlocked charges coins through CreditManager, then calls
 * markUnlocked, which stores the unlocked flag and sets the material's price to 0.
 */
package com.fennomex.camera.lite.store.image;

import android.app.Activity;
import android.content.Context;

import com.fennomex.camera.lite.credit.ConsumeCallback;
import com.fennomex.camera.lite.credit.ConsumeResult;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.store.StoreDownloadHelper;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.exception.ResourceLockedException;
import com.fennomex.camera.lite.store.material.MaterialBean;
import com.fennomex.camera.lite.store.material.MaterialManager;
import com.fennomex.camera.lite.store.view.LargeProgressButton;

/** Starts the download of a material the user may have: free, unlocked before, or the user is a member. */
public final class StoreUnlocker {
    public static final StoreUnlocker INSTANCE = new StoreUnlocker();

    private StoreUnlocker() {
    }

    public void unlock(Context context, StoreMaterial material, String fromSource, String twoClassName,
                       LargeProgressButton button) throws ResourceLockedException {
        MaterialBean bean = MaterialManager.findMaterial(context, material.getId());
        // A missing record and a null isUnLock both count as locked, because Boolean.TRUE.equals
        // accepts null.
        boolean unlocked = bean != null && Boolean.TRUE.equals(bean.isUnLock);
        // A price of 0 or below always passes. For example, price 5 with no record and no
        // membership throws.
        if (material.getPrice() > 0 && !unlocked && !MemberManager.isMember()) {
            throw new ResourceLockedException("material " + material.getId() + " is locked");
        }
        // With no button, the call only checks the lock and downloads nothing.
        if (button != null) {
            StoreDownloadHelper.INSTANCE.download(material, button, fromSource, twoClassName);
        }
    }

    /** Pays the material's price in coins (nothing when free) and records it unlocked; false when the coins fell short. */
    public boolean payAndMarkUnlocked(Activity activity, StoreMaterial material, String fromSource) {
        // A one-element array lets the anonymous callback write the flag. It starts true for free
        // materials, so no coins are charged.
        boolean[] paid = {material.getPrice() <= 0};
        if (!paid[0]) {
            CreditManager.companion.consumeCoinsWithPrice(activity,
                    CreditManager.companion.sceneFromCode(material.getCategoryId()), new ConsumeCallback() {
                        @Override
                        public void onConsumed(boolean free) {
                            paid[0] = true;
                        }

                        @Override
                        public void onConsumeFailed(ConsumeResult result) {
                        }
                    }, fromSource, "unlock", material.getPrice());
        }
        // markUnlocked runs only if onConsumed has set the flag by the time this line is reached;
        // onConsumeFailed leaves it false.
        if (paid[0]) {
            markUnlocked(activity, material);
        }
        return paid[0];
    }

    /** Records that the user paid for the material. */
    public void markUnlocked(Context context, StoreMaterial material) {
        // getOrCreate keeps an existing record's category and local path, so only the unlock flag
        // changes before saving.
        MaterialBean bean = MaterialManager.getOrCreate(context, material.getId(), material.getCategoryId());
        bean.isUnLock = Boolean.TRUE;
        MaterialManager.save(context, bean);
        // With a zero in-memory price, this StoreMaterial object passes the price check in unlock
        // from now on.
        material.setPrice(0);
    }
}
