/*
 * Resolves a StoreMaterial to a local file. A saved MaterialBean whose file still exists answers
 * at once; otherwise ServerApi.download fetches it and MaterialManager records the path. Either
 * way the material is marked downloaded with that path before the callback gets it, and a failed
 * download only passes its code on.
 */
package com.fennomex.camera.lite.store.image;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.material.MaterialBean;
import com.fennomex.camera.lite.store.material.MaterialManager;

import org.json.JSONObject;

import java.io.File;

/**
 * Makes a store material available on the device: downloads it (once) into the app's files and
 * records where it is.
 */
public class MaterialLoader {
    public static final MaterialLoader INSTANCE = new MaterialLoader();

    public interface Callback {
        void onLoaded(String localPath);

        void onFailed(int code);
    }

    public void load(Context context, StoreMaterial material, String fromSource, Callback callback) {
        Context app = context.getApplicationContext();
        MaterialBean saved = MaterialManager.findMaterial(app, material.getId());
        // A record whose file has been deleted falls through to a fresh download.
        if (saved != null && saved.localPath != null && new File(saved.localPath).exists()) {
            material.setLocalPath(saved.localPath);
            material.setDownloaded(true);
            callback.onLoaded(saved.localPath);
            return;
        }
        // Target is store/categoryId/id under the app's files directory, such as store/3/42 for
        // material 42 in category 3.
        File target = new File(app.getFilesDir(), "store/" + material.getCategoryId() + "/" + material.getId());
        ServerApi.download(material.getDownloadUrl(), target, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The saved path comes from the response's "path" field, not from target; a
                // missing field gives an empty string.
                String path = response.optString("path");
                MaterialBean bean = MaterialManager.getOrCreate(app, material.getId(), material.getCategoryId());
                bean.localPath = path;
                MaterialManager.save(app, bean);
                material.setDownloaded(true);
                material.setLocalPath(path);
                callback.onLoaded(path);
            }

            @Override
            public void onFailure(int code) {
                callback.onFailed(code);
            }
        });
    }
}
