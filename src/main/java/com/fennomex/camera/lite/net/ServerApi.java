/*
 * Runs HTTP calls to configurable servers on a shared cached thread pool and reports results to
 * callbacks on the main thread. get, post and upload each resolve the server's base URL through
 * url and baseUrl. Each fails at once with ERROR_NO_SERVER when no base URL is set, and otherwise
 * builds a request carrying the account token from signed and hands it to execute. download skips
 * both the base URL and the token. Every result passes through deliver, which sends a parsed body
 * to onSuccess, or else sends onFailure an HTTP status, the body's code or one of the negative
 * constants.
 */
package com.fennomex.camera.lite.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP access to the app's servers (store, community, account, upload). The base URL of each server
 * is a setting: the shared preference "server_config"/"&lt;name&gt;_url", else the system property
 * "fennomex.server.&lt;name&gt;". Answers are JSON objects {"code":0,"data":...}; callbacks run on the main thread.
 */
public final class ServerApi {
    /**
     * Negative local codes, so they don't clash with HTTP statuses reported through onFailure.
     */
    public static final int ERROR_NO_SERVER = -1;
    public static final int ERROR_NETWORK = -2;
    public static final int ERROR_BAD_RESPONSE = -3;
    /**
     * One client and one pool are shared by all calls; the cached pool starts a thread per
     * concurrent request and reuses idle ones.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Posts callbacks to the main looper, so onSuccess and onFailure may touch the UI.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Exactly one of the two methods is called per request, unless the callback is null.
     */
    public interface Callback {
        void onSuccess(JSONObject response);

        void onFailure(int code);
    }

    private ServerApi() {
    }

    /**
     * Preferences win over the system property, and an empty string in either counts as unset. For
     * server "store" it reads key "store_url", then property "fennomex.server.store", and returns
     * null when neither is set; a null context skips the preferences.
     */
    public static String baseUrl(Context context, String server) {
        String url = context == null ? null : context.getApplicationContext()
                .getSharedPreferences("server_config", Context.MODE_PRIVATE).getString(server + "_url", null);
        if (url == null || url.isEmpty()) {
            url = System.getProperty("fennomex.server." + server);
        }
        return url == null || url.isEmpty() ? null : url;
    }

    /**
     * Writes asynchronously with apply; a null url removes the key.
     */
    public static void setBaseUrl(Context context, String server, String url) {
        context.getApplicationContext().getSharedPreferences("server_config", Context.MODE_PRIVATE).edit()
                .putString(server + "_url", url).apply();
    }

    public static void get(Context context, String server, String path, Map<String, ?> params, Callback callback) {
        HttpUrl url = url(context, server, path);
        if (url == null) {
            deliver(callback, null, ERROR_NO_SERVER);
            return;
        }
        HttpUrl.Builder builder = url.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Values pass through String.valueOf, so a null value is sent as the text "null".
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        execute(signed(context).url(builder.build()).build(), callback);
    }

    public static void post(Context context, String server, String path, JSONObject body, Callback callback) {
        HttpUrl url = url(context, server, path);
        if (url == null) {
            deliver(callback, null, ERROR_NO_SERVER);
            return;
        }
        // A null body is sent as an empty JSON object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                body == null ? "{}" : body.toString());
        execute(signed(context).url(url).post(requestBody).build(), callback);
    }

    public static void upload(Context context, String server, String path, Map<String, String> fields,
                              Map<String, File> files, Callback callback) {
        HttpUrl url = url(context, server, path);
        if (url == null) {
            deliver(callback, null, ERROR_NO_SERVER);
            return;
        }
        // FORM gives a multipart/form-data body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fields != null) {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                // Each file is sent under its map key, with its own name as the filename, as
                // octet-stream bytes.
                builder.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
        }
        execute(signed(context).url(url).post(builder.build()).build(), callback);
    }

    /** Downloads url to target on a background thread; the callback receives {"path": target}. */
    public static void download(String url, File target, Callback callback) {
        // Builds a plain request rather than using signed, so no Authorization header is sent. A
        // malformed url throws inside the task and is reported as ERROR_NETWORK.
        EXECUTOR.execute(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx response reports its HTTP status, such as 404, as the failure code.
                if (!response.isSuccessful() || response.body() == null) {
                    deliver(callback, null, response.code());
                    return;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (java.io.OutputStream out = new java.io.FileOutputStream(target)) {
                    // bytes() loads the whole body into memory before any of it is written.
                    out.write(response.body().bytes());
                }
                deliver(callback, new JSONObject().put("path", target.getAbsolutePath()), 0);
            } catch (Exception e) {
                deliver(callback, null, ERROR_NETWORK);
            }
        });
    }

    /** A request that carries the signed-in account's token, so the servers know whose uploads and lists are whose. */
    private static Request.Builder signed(Context context) {
        // The token is read on the caller's thread when the request is built, not when it runs.
        Request.Builder builder = new Request.Builder();
        org.ellalor.account.core.model.AccountInfo account = context == null ? null
                : org.ellalor.account.core.account.AccountManager.getLocalAccount(context);
        // No header is added when signed out or when the token is empty, but the request still
        // goes out.
        if (account != null && account.token != null && !account.token.isEmpty()) {
            builder.header("Authorization", "Bearer " + account.token);
        }
        return builder;
    }

    private static HttpUrl url(Context context, String server, String path) {
        String base = baseUrl(context, server);
        if (base == null) {
            return null;
        }
        // A slash is added only when base lacks one, so base "b" with path "p" gives "b/p".
        // HttpUrl.parse returns null for an unparseable result, which the callers treat like a
        // missing server.
        HttpUrl url = HttpUrl.parse(base.endsWith("/") ? base + path : base + "/" + path);
        return url;
    }

    private static void execute(Request request, Callback callback) {
        EXECUTOR.execute(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                // HTTP errors report the status code, not ERROR_BAD_RESPONSE.
                if (!response.isSuccessful() || response.body() == null) {
                    deliver(callback, null, response.code());
                    return;
                }
                // A body that isn't a JSON object throws JSONException, which is reported as
                // ERROR_BAD_RESPONSE.
                JSONObject json = new JSONObject(response.body().string());
                // A missing code counts as success: {"code":0} gives onSuccess with the whole
                // object, and {"code":5} gives onFailure(5).
                int code = json.optInt("code", 0);
                deliver(callback, code == 0 ? json : null, code == 0 ? 0 : code);
            } catch (IOException e) {
                deliver(callback, null, ERROR_NETWORK);
            } catch (Exception e) {
                deliver(callback, null, ERROR_BAD_RESPONSE);
            }
        });
    }

    private static void deliver(Callback callback, JSONObject json, int code) {
        // A null callback drops the result, though the request has already run.
        if (callback == null) {
            return;
        }
        // json alone picks the branch: non-null means success, whatever code is passed.
        MAIN.post(() -> {
            if (json != null) {
                callback.onSuccess(json);
            } else {
                callback.onFailure(code);
            }
        });
    }
}
