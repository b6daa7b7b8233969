/*
 * Runs material downloads and keeps jobs that have to wait. enqueue stores a job, and
 * handleActivityResult (also reached through handleResult and Companion.resumeDownloads) runs each
 * stored job once. A download sets the button busy and fetches the file into the app's files
 * directory. On success it records the local path in MaterialManager and on the material, switches
 * the button to apply, logs the download and posts a DownloadMessage. A failure only changes the
 * button's status.
 */
package com.fennomex.camera.lite.store;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.material.MaterialBean;
import com.fennomex.camera.lite.store.material.MaterialManager;
import com.fennomex.camera.lite.store.view.LargeProgressButton;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads store materials into the app's files ("store/&lt;category&gt;/&lt;id&gt;"), records them in
 * MaterialManager, drives the detail button and posts a DownloadMessage when done.
 */
public final class StoreDownloadHelper {
    public static final StoreDownloadHelper INSTANCE = new StoreDownloadHelper();
    /**
     * Each job holds material, button, fromSource and twoClassName in that order, and
     * handleActivityResult casts by these slots.
     */
    private final List<Object[]> pending = new ArrayList<>();

    private StoreDownloadHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static void resumeDownloads(Context context) {
            INSTANCE.handleActivityResult(context);
        }
    }

    public static void handleResult(Context context) {
        INSTANCE.handleActivityResult(context);
    }

    /** Runs the downloads that waited for the permission screen (request 9000). */
    public void handleActivityResult(Context context) {
        // The jobs are copied and the list is cleared before any of them runs. Each job therefore
        // runs once, and a job enqueued meanwhile waits for the next call instead of changing the
        // list being iterated.
        List<Object[]> jobs = new ArrayList<>(pending);
        pending.clear();
        for (Object[] job : jobs) {
            download((StoreMaterial) job[0], (LargeProgressButton) job[1], (String) job[2], (String) job[3]);
        }
    }

    public void enqueue(StoreMaterial material, LargeProgressButton button, String fromSource, String twoClassName) {
        pending.add(new Object[]{material, button, fromSource, twoClassName});
    }

    /**
     * Retrying is a plain new download with the same arguments; nothing else is reset first.
     */
    public void retryDownload(StoreMaterial material, LargeProgressButton button, String fromSource, String twoClassName) {
        download(material, button, fromSource, twoClassName);
    }

    public void download(StoreMaterial material, LargeProgressButton button, String fromSource, String twoClassName) {
        // The callback holds the application context, not the button's own context.
        Context context = button.getContext().getApplicationContext();
        button.setStatus(1);
        // For category 3 and id "abc" the target is <files dir>/store/3/abc.
        File target = new File(context.getFilesDir(), "store/" + material.getCategoryId() + "/" + material.getId());
        ServerApi.download(material.getDownloadUrl(), target, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                // optString gives an empty string when the response has no "path", and that value
                // is still saved.
                String path = response.optString("path");
                // The record for this id and category is updated, or created, and then persisted.
                MaterialBean bean = MaterialManager.getOrCreate(context, material.getId(), material.getCategoryId());
                bean.localPath = path;
                MaterialManager.save(context, bean);
                material.setDownloaded(true);
                material.setLocalPath(path);
                button.showApply();
                com.fennomex.camera.lite.stats.EventTracker.logEvent("store_download", fromSource, twoClassName, material.getId());
                // Subscribers learn through the event bus which category and id finished.
                EventBus.getDefault().post(new DownloadMessage(material.getCategoryId(), material.getId()));
            }

            @Override
            public void onFailure(int code) {
                button.setStatus(6);
            }
        });
    }
}
