// Stand-in for a remote-config node: values stored in preferences "conf_<node>", else the caller's default.
package com.chipokonfig.glob;

import android.content.Context;
import android.content.SharedPreferences;

public class DalrezoConfNode {
    private final SharedPreferences prefs;

    DalrezoConfNode(Context context, String name) {
        prefs = context == null ? null : context.getSharedPreferences("conf_" + name, Context.MODE_PRIVATE);
    }

    public boolean getBool(String key, boolean def) {
        return prefs == null ? def : prefs.getBoolean(key, def);
    }

    public String getString(String key, String def) {
        return prefs == null ? def : prefs.getString(key, def);
    }

    public String getEString(String key) {
        return getString(key, "");
    }
}
