/*
 * Carries the account fields and converts them to and from JSON under the same five keys, so
 * toJson output passed back through fill rebuilds the same values. The local account store relies
 * on this round trip.
 */
package org.ellalor.account.core.model;

import org.json.JSONObject;

import java.io.Serializable;

/** The signed-in account as the account server describes it. */
public class AccountInfo implements Serializable {
    public String userId;
    public String nickName;
    public String avatarUrl;
    public String token;
    public int loginType;

    /**
     * The generic type returns subclasses such as Account typed as such; missing keys become ""
     * for the strings and 0 for loginType, not null.
     */
    public static <T extends AccountInfo> T fill(T info, JSONObject o) {
        info.userId = o.optString("user_id");
        info.nickName = o.optString("nick_name");
        info.avatarUrl = o.optString("avatar_url");
        info.token = o.optString("token");
        info.loginType = o.optInt("login_type");
        return info;
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("user_id", userId).put("nick_name", nickName).put("avatar_url", avatarUrl).put("token", token)
                    .put("login_type", loginType);
        } catch (org.json.JSONException ignored) {
        }
        return o;
    }
}
