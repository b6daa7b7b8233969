package com.fennomex.camera.lite.store.image;

import android.content.Context;

import com.fennomex.camera.lite.activites.CameraActivity;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.store.StoreDownloadHelper;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;

/**
 * Opens a store material: a downloaded one in the editor of its category (a face swap in the face-swap camera,
 * whose face leads to its editor), otherwise nothing (download first).
 */
public final class StoreRouter {
    private StoreRouter() {
    }

    public static void route(Context context, StoreMaterial material, String fromSource) {
        if (material == null || !material.isDownloaded()) {
            return;
        }
        if (material.getCategoryId() == 1100000) {
            context.startActivity(CameraActivity.newFaceSwapIntent(context, true, fromSource).putExtra("store_material", material));
            return;
        }
        int mode;
        switch (material.getCategoryId()) {
            case 800000:
                mode = 0;
                break;
            case 900000:
                mode = 2;
                break;
            case 1000000:
                mode = 9;
                break;
            default:
                mode = 11;
        }
        CutEditActivity.startWithMaterial(context, material, mode, fromSource);
    }
}
