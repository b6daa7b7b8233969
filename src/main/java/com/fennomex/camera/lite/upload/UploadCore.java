/*
 * Posts one file through ServerApi and turns the reply into a single URL-or-code callback.
 * Callback describes batch progress with per-picture, progress and completion calls.
 */
package com.fennomex.camera.lite.upload;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;

import org.json.JSONObject;

import java.io.File;
import java.util.Collections;

/** Uploads files to the upload server ("file", multipart field "file"); the answer's data.url is the file's address. */
public final class UploadCore {
    /** Progress of a batch upload. */
    public interface Callback {
        void onPicUploaded(int code, int state, String message);

        void onUploadProgress(int index);

        void onUploadComplete(int code, String message);
    }

    public interface FileCallback {
        void onDone(String url, int code);
    }

    private UploadCore() {
    }

    /**
     * Each server reply ends in one onDone call: the URL with code 0, or null with an error code.
     */
    public static void upload(Context context, File file, FileCallback callback) {
        ServerApi.upload(context, "upload", "file", null, Collections.singletonMap("file", file), new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                // optString with a null fallback gives null when url is absent, so a reply without
                // data or without url counts as a bad response.
                String url = data == null ? null : data.optString("url", null);
                callback.onDone(url, url == null ? ServerApi.ERROR_BAD_RESPONSE : 0);
            }

            @Override
            public void onFailure(int code) {
                callback.onDone(null, code);
            }
        });
    }
}
