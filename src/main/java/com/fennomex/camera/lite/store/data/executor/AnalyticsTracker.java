/*
 * Connects a Request, which sends a call through ServerApi, and a ResponseHandler, which turns the
 * JSON answer into a value, to a StoreLoadCallback. request hands the Request its values and a
 * ServerApi callback. On success the handler runs and its result is delivered; failure codes are
 * mapped through StickerRepository.toErrorCode.
 */
package com.fennomex.camera.lite.store.data.executor;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a server request, turns its answer into data with a handler and reports to a callback on
 * the main thread.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public interface Request<V> {
        void execute(V values, ServerApi.Callback callback);
    }

    public interface ResponseHandler<T> {
        T parse(JSONObject response) throws JSONException;
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public <V, T> void request(Request<V> request, V values, ResponseHandler<T> handler, StoreLoadCallback<T> callback) {
        request.execute(values, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                T data;
                try {
                    // A JSONException from the handler is reported as if the server had sent a bad
                    // response, mapped the same way as ServerApi.ERROR_BAD_RESPONSE.
                    data = handler.parse(response);
                } catch (JSONException e) {
                    callback.onLoadError(StickerRepository.toErrorCode(ServerApi.ERROR_BAD_RESPONSE));
                    return;
                }
                // The result is always marked finished, since nothing is cached on this path.
                callback.onDataLoaded(data, true);
            }

            @Override
            public void onFailure(int code) {
                StoreErrorCode error = StickerRepository.toErrorCode(code);
                callback.onLoadError(error);
            }
        });
    }
}
