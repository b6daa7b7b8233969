/*
 * Uploads picture files one at a time through UploadCore, keeps each returned URL by index, then
 * posts the URLs with category and topic to the community material/publish endpoint. One shared
 * instance holds one batch at a time. cancel bumps the batch number, and every async reply
 * compares the number it captured, so replies from an earlier batch are dropped. A null in urls
 * marks a picture not yet uploaded, so retry resends only the failed ones.
 */
package com.fennomex.camera.lite.materialugc.upload;

import android.content.Context;

import com.fennomex.camera.lite.materialugc.data.MaterialCounter;
import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.upload.UploadCore;

import org.core.app.base.ContextHolder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a batch of material pictures one after another (UploadCore), then publishes them with their
 * category and topic to the community server ("material/publish").
 */
public final class MaterialUploadManager {
    private static final MaterialUploadManager INSTANCE = new MaterialUploadManager();
    private final List<String> pictures = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final List<Integer> failed = new ArrayList<>();
    private UploadCore.Callback callback;
    private JSONObject meta;
    private int batch;

    private MaterialUploadManager() {
    }

    public static MaterialUploadManager get() {
        return INSTANCE;
    }

    /** Starts a batch; false when there is nothing to upload. */
    public boolean upload(long classifyOne, long classifyTwo, long topicId, String topicName, List<String> pics,
                          UploadCore.Callback callback) {
        if (pics == null || pics.isEmpty()) {
            return false;
        }
        // Clears the previous batch and moves batch on first, so that batch's pending uploads and
        // publish reply are ignored.
        cancel();
        this.callback = callback;
        pictures.addAll(pics);
        try {
            meta = new JSONObject().put("classify_one_id", classifyOne).put("classify_two_id", classifyTwo)
                    .put("topic_id", topicId).put("topic_name", topicName);
        } catch (JSONException e) {
            return false;
        }
        // One null slot per picture; uploadFrom and finish rely on urls being as long as pictures.
        for (int i = 0; i < pictures.size(); i++) {
            urls.add(null);
        }
        uploadFrom(0, batch);
        return true;
    }

    /** Uploads again the pictures that failed. */
    public void retry() {
        if (callback == null) return;
        // Failed pictures still hold null in urls, so starting from 0 skips the finished ones. For
        // example, three pictures with picture 1 failed have urls [u0, null, u2], and retry
        // uploads only picture 1 before publishing. If only publish failed, every slot is filled
        // and this goes straight to publishing again.
        failed.clear();
        uploadFrom(0, batch);
    }

    public boolean hasFailure() {
        return !failed.isEmpty();
    }

    public void cancel() {
        batch++;
        pictures.clear();
        urls.clear();
        failed.clear();
        callback = null;
    }

    private void uploadFrom(int index, int myBatch) {
        if (myBatch != batch || callback == null) return;
        while (index < pictures.size() && urls.get(index) != null) index++;
        if (index >= pictures.size()) {
            finish(myBatch);
            return;
        }
        final int i = index;
        Context context = ContextHolder.getContext();
        // Each reply starts the next pending index, so one failure doesn't stop the rest of the
        // batch.
        UploadCore.upload(context, new File(pictures.get(i)), (url, code) -> {
            if (myBatch != batch || callback == null) return;
            if (url == null) {
                failed.add(i);
                callback.onPicUploaded(code, i, "upload failed");
            } else {
                urls.set(i, url);
            }
            callback.onUploadProgress(i);
            int next = i + 1;
            while (next < pictures.size() && (urls.get(next) != null)) next++;
            if (next < pictures.size()) {
                uploadFrom(next, myBatch);
            } else {
                finish(myBatch);
            }
        });
    }

    private void finish(int myBatch) {
        // Any failed picture ends the batch with code -1 and no publish; the caller can then call
        // retry.
        if (!failed.isEmpty()) {
            callback.onUploadComplete(-1, "some pictures failed");
            return;
        }
        JSONArray array = new JSONArray();
        for (String url : urls) array.put(url);
        try {
            meta.put("urls", array);
        } catch (JSONException ignored) {
        }
        // Held locally because cancel nulls the field before the reply can arrive; the batch check
        // still drops stale replies.
        UploadCore.Callback cb = callback;
        ServerApi.post(ContextHolder.getContext(), "community", "material/publish", meta, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (myBatch != batch) return;
                MaterialCounter.getInstance().setCount(MaterialCounter.getInstance().getCount() + urls.size());
                cb.onUploadComplete(0, null);
            }

            @Override
            public void onFailure(int code) {
                if (myBatch != batch) return;
                // Marks the publish step as failed so that hasFailure is true; -1 is not a picture
                // index, and retry clears it.
                failed.add(-1);
                cb.onUploadComplete(code, "publish failed");
            }
        });
    }
}
