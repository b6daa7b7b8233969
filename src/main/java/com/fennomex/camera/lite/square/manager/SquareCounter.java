/*
 * Uploads one moment file, along with extra form fields, to the community server's "moment/upload"
 * and reports either the returned page URL or a failure. Callers get an Uploader from the
 * singleton, call start, and may call cancel to silence later results.
 */
package com.fennomex.camera.lite.square.manager;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;

import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * Community uploads: a moment file goes to the community server's "moment/upload", which answers
 * {"data":{"url":..}} with the page it can be seen at.
 */
public class SquareCounter {
    private static final SquareCounter INSTANCE = new SquareCounter();

    /**
     * Receives either the URL of the uploaded moment or a failure code and message.
     */
    public interface UploadListener {
        void onUploaded(String url);

        void onFailed(int code, String message);
    }

    public static SquareCounter getInstance() {
        return INSTANCE;
    }

    /**
     * Every call returns a new Uploader, and uploaders share no state with each other.
     */
    public Uploader createUploader(String momentFile, Map<String, String> extra) {
        return new Uploader(momentFile, extra);
    }

    public static class Uploader {
        private final String file;
        private final Map<String, String> extra;
        /**
         * Volatile, so a cancel made on one thread is seen by a server callback running on
         * another.
         */
        private volatile boolean cancelled;

        Uploader(String file, Map<String, String> extra) {
            this.file = file;
            this.extra = extra;
        }

        /**
         * A null path or a file that does not exist fails at once, inside this call, with
         * ERROR_BAD_RESPONSE and "no file", and no request is sent.
         */
        public void start(Context context, final UploadListener listener) {
            if (file == null || !new File(file).exists()) {
                listener.onFailed(ServerApi.ERROR_BAD_RESPONSE, "no file");
                return;
            }
            // Sends to the "community" service with the extra map as fields and the file as a
            // single part named "file".
            ServerApi.upload(context, "community", "moment/upload", extra,
                    Collections.singletonMap("file", new File(file)), new ServerApi.Callback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            JSONObject data = response.optJSONObject("data");
                            // A missing "data" object or "url" gives an empty string, which the
                            // next steps report as the failure "no url".
                            String url = data == null ? "" : data.optString("url");
                            // Once cancelled, neither listener method is called. The request
                            // itself still runs to its end.
                            if (!cancelled) {
                                if (url.isEmpty()) {
                                    listener.onFailed(ServerApi.ERROR_BAD_RESPONSE, "no url");
                                } else {
                                    listener.onUploaded(url);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code) {
                            if (!cancelled) {
                                listener.onFailed(code, "upload failed");
                            }
                        }
                    });
        }

        public void cancel() {
            // Sets only the flag and does not stop a request that is already running.
            cancelled = true;
        }
    }
}
