/*
 * Runs one sign-in request for a fixed login type. login reports start, posts the type to the
 * server's login endpoint, and on reply reports finish followed by either failure or success. A
 * reply with a non-empty token becomes an Account, is saved as the local account, and is then
 * handed to the callback. Once onDestroy has run, replies are dropped without any callback.
 */
package org.ellalor.account.core.login;

import android.app.Activity;
import android.content.Intent;

import org.ellalor.account.core.account.AccountManager;
import org.ellalor.account.core.exception.AccountException;
import org.ellalor.account.core.model.Account;
import org.ellalor.account.core.model.AccountInfo;
import org.json.JSONObject;

import com.fennomex.camera.lite.net.ServerApi;

/**
 * Signs in with one provider (3 = Facebook, 2 = Google, 1 = phone/email) through the account server's
 * "login" call; the account it returns is stored as the local account.
 */
public class LoginHelper {
    private final Activity activity;
    private final int type;

    protected LoginHelper(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Only a non-null activity and types 1 to 3 pass; for example, type 0 or 4 throws
         * AccountException, which callers must handle.
         */
        public static LoginHelper create(Activity activity, int type) throws AccountException {
            if (activity == null || type < 1 || type > 3) {
                throw new AccountException("unsupported login type " + type);
            }
            return new LoginHelper(activity, type);
        }
    }

    public void login(LoginCallback callback) {
        callback.onLoginStart(type);
        JSONObject body = new JSONObject();
        // Putting an int under a non-null key cannot fail, so the catch exists only to satisfy the
        // checked signature.
        try {
            body.put("login_type", type);
        } catch (org.json.JSONException ignored) {
        }
        ServerApi.post(activity, "account", "login", body, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (destroyed) return;
                JSONObject data = response.optJSONObject("data");
                // Finish is reported before the token check, so the caller can end its progress
                // state whether or not an account came back.
                callback.onLoginFinish();
                // A reply without data, or with data but an empty token, fails with code -1.
                if (data == null || data.optString("token").isEmpty()) {
                    callback.onLoginFailed(-1, "no account");
                    return;
                }
                Account account = AccountInfo.fill(new Account(), data);
                // The account is saved before onLoginSuccess runs, so code in that callback
                // already sees isLogin as true.
                AccountManager.saveAccount(activity, account);
                callback.onLoginSuccess(account);
            }

            @Override
            public void onFailure(int code) {
                if (destroyed) return;
                callback.onLoginFinish();
                callback.onLoginFailed(code, "login failed");
            }
        });
    }

    /**
     * Set only by onDestroy and never cleared; both reply handlers check it first.
     */
    private boolean destroyed;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onResume() {
    }

    /** Answers that arrive after this are dropped. */
    public void onDestroy() {
        destroyed = true;
    }
}
