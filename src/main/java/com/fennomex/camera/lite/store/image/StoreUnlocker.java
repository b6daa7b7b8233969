package com.fennomex.camera.lite.store.image;

import android.content.Context;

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
        boolean unlocked = bean != null && Boolean.TRUE.equals(bean.isUnLock);
        if (material.getPrice() > 0 && !unlocked && !MemberManager.isMember()) {
            throw new ResourceLockedException("material " + material.getId() + " is locked");
        }
        if (button != null) {
            StoreDownloadHelper.INSTANCE.download(material, button, fromSource, twoClassName);
        }
    }

    /** Records that the user paid for the material. */
    public void markUnlocked(Context context, StoreMaterial material) {
        MaterialBean bean = MaterialManager.getOrCreate(context, material.getId(), material.getCategoryId());
        bean.isUnLock = Boolean.TRUE;
        MaterialManager.save(context, bean);
        material.setPrice(0);
    }
}
