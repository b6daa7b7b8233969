/*
 * Stores the signed-in account as one JSON string under the "account" key in private app
 * preferences. Every read parses that string again into a fresh AccountInfo, so callers see the
 * latest saveAccount. Login status is judged from the stored token alone. logout removes the entry
 * and broadcasts a logout action limited to this app's package.
 */
package org.ellalor.account.core.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.ellalor.account.core.model.AccountInfo;
import org.json.JSONException;
import org.json.JSONObject;

/** The locally stored signed-in account ("ellalor_account" preferences). */
public class AccountManager {
    public static final String ACTION_LOGOUT = "org.ellalor.account.action.LOGOUT";

    protected AccountManager() {
    }

    /**
     * Going through the application context means any context passed in reaches the same
     * preferences file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("ellalor_account", Context.MODE_PRIVATE);
    }

    public static AccountInfo getLocalAccount(Context context) {
        String json = prefs(context).getString("account", null);
        if (json == null) {
            return null;
        }
        // A stored string that no longer parses is treated as signed out instead of raising an
        // error.
        try {
            return AccountInfo.fill(new AccountInfo(), new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static AccountInfo getCurrentAccount(Context context) {
        return getLocalAccount(context);
    }

    public static boolean isLogin(Context context) {
        AccountInfo info = getLocalAccount(context);
        // A stored account whose token is "" still counts as signed out.
        return info != null && info.token != null && !info.token.isEmpty();
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    public static void saveAccount(Context context, AccountInfo info) {
        prefs(context).edit().putString("account", info.toJson().toString()).apply();
    }

    public static void logout(Context context) {
        prefs(context).edit().remove("account").apply();
        // setPackage keeps the broadcast inside this app, so only its own receivers get it.
        context.sendBroadcast(new Intent(ACTION_LOGOUT).setPackage(context.getPackageName()));
    }
}
