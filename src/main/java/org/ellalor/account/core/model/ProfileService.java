/*
 * Sends the signed-in user's profile requests to the account server and attaches the stored
 * account token to each. Reads go as a GET with the token as a parameter. Updates, binds and
 * unbinds go as a POST whose JSON body merges the token with the request's fields. Pictures go as
 * an upload of form fields plus a file. wrap turns each server reply into the typed Callback: the
 * reply's "data" object is passed to a per-call parser, and a failure reaches the callback with
 * the server's code and a fixed message.
 */
package org.ellalor.account.core.model;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;

import org.ellalor.account.core.account.AccountManager;
import org.ellalor.account.core.model.AccountInfo;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The signed-in user's profile on the account server ("user/info", "user/update", "user/bind"...). */
public class ProfileService {
    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(int code, String message);
    }

    private final Context context;

    public ProfileService(Context context) {
        // Only the application context is kept, so the service does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    private Map<String, Object> auth() {
        Map<String, Object> p = new HashMap<>();
        AccountInfo info = AccountManager.getLocalAccount(context);
        // With no stored account, the token is sent as an empty string rather than left out.
        p.put("token", info == null ? "" : info.token);
        return p;
    }

    private JSONObject authJson(Map<String, ?> extra) {
        // The token goes in first, so an extra entry also named "token" would replace it.
        JSONObject o = new JSONObject(auth());
        try {
            for (Map.Entry<String, ?> e : extra.entrySet()) o.put(e.getKey(), e.getValue());
        } catch (org.json.JSONException ignored) {
        }
        return o;
    }

    private static <T> ServerApi.Callback wrap(Callback<T> cb, Parser<T> parser) {
        return new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                // data is null when the reply has no "data" object, so each parser either ignores
                // it or checks it for null itself.
                cb.onSuccess(parser.parse(response.optJSONObject("data")));
            }

            @Override
            public void onFailure(int code) {
                cb.onFailure(code, "account server error");
            }
        };
    }

    private interface Parser<T> {
        T parse(JSONObject data);
    }

    public void loadUserInfo(Callback<User> cb) {
        // A reply without data yields an empty User rather than null.
        ServerApi.get(context, "account", "user/info", auth(), wrap(cb, d -> d == null ? new User() : User.fromJson(d)));
    }

    public void updateProfile(Map<String, String> params, Callback<Boolean> cb) {
        ServerApi.post(context, "account", "user/update", authJson(params), wrap(cb, d -> Boolean.TRUE));
    }

    public void unbind(int accountType, Callback<Boolean> cb) {
        // For example, unbind(2, cb) posts a body holding the token and "type": 2.
        ServerApi.post(context, "account", "user/unbind", authJson(Collections.singletonMap("type", accountType)),
                wrap(cb, d -> Boolean.TRUE));
    }

    public void bindAccount(int accountType, String authCode, Callback<BindInfo> cb) {
        Map<String, Object> p = new HashMap<>();
        p.put("type", accountType);
        p.put("code", authCode);
        ServerApi.post(context, "account", "user/bind", authJson(p),
                wrap(cb, d -> new BindInfo(d == null ? "" : d.optString("nickname"))));
    }

    /** Uploads a picture ("hpic" avatar or "bpic" background); the callback gets its address. */
    public void uploadAvatarFile(File file, String kind, Callback<String> cb) {
        Map<String, String> fields = new HashMap<>();
        fields.put("kind", kind);
        AccountInfo info = AccountManager.getLocalAccount(context);
        fields.put("token", info == null ? "" : info.token);
        ServerApi.upload(context, "account", "user/picture", fields, Collections.singletonMap("file", file),
                wrap(cb, d -> d == null ? null : d.optString("url")));
    }
}
