/*
 * Wraps ServerApi GET and POST calls to the "community" service. Each call takes the next id from
 * a shared counter, returns it at once, and wraps the callback so the response's "data" value is
 * parsed and delivered. Cancelling puts ids into a shared set guarded by the class lock. A
 * response whose id is in that set is dropped and the id is removed.
 */
package com.fennomex.camera.lite.query;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/** Cancellable requests to the community server; each has an id, and a cancelled one never calls back. */
public final class DataQuery {
    public interface DataQueryCallback<T> {
        void onSuccess(T result);

        void onFailure(int code, String message);
    }

    /** Turns the server's "data" value into the result. */
    public interface Parser<T> {
        T parse(Object data) throws Exception;
    }

    /**
     * It starts at 1 and only grows, so issued ids are positive and cancel skips 0 or below.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Set<Long> CANCELLED = new HashSet<>();

    private DataQuery() {
    }

    public static <T> long get(Context context, String path, Map<String, ?> params, Parser<T> parser, DataQueryCallback<T> callback) {
        long id = NEXT_ID.getAndIncrement();
        ServerApi.get(context, "community", path, params, handler(id, parser, callback));
        return id;
    }

    public static <T> long post(Context context, String path, JSONObject body, Parser<T> parser, DataQueryCallback<T> callback) {
        long id = NEXT_ID.getAndIncrement();
        ServerApi.post(context, "community", path, body, handler(id, parser, callback));
        return id;
    }

    private static <T> ServerApi.Callback handler(long id, Parser<T> parser, DataQueryCallback<T> callback) {
        return new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                // isCancelled runs first, so a cancelled id is cleared even when there is no
                // callback to call.
                if (isCancelled(id) || callback == null) return;
                try {
                    // opt gives null when "data" is absent, and the parser then gets null. An
                    // exception from the parser or from the callback's onSuccess becomes
                    // ERROR_BAD_RESPONSE with the exception's message.
                    callback.onSuccess(parser.parse(response.opt("data")));
                } catch (Exception e) {
                    callback.onFailure(ServerApi.ERROR_BAD_RESPONSE, e.getMessage());
                }
            }

            @Override
            public void onFailure(int code) {
                if (!isCancelled(id) && callback != null) callback.onFailure(code, "request failed");
            }
        };
    }

    private static synchronized boolean isCancelled(long id) {
        // Removing while checking means each cancelled id is used up by the first response that
        // meets it.
        return CANCELLED.remove(id);
    }

    public static synchronized void cancel(long[] ids) {
        for (long id : ids) {
            if (id > 0) CANCELLED.add(id);
        }
    }

    public static void cancelRequests(long[] ids) {
        cancel(ids);
    }
}
