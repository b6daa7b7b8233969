// Stand-in for the maker's prop-file configuration under its obfuscated name (see PropFileConfig).
package org.d.a.a;

import android.content.Context;

import org.prop.file.base.PropFileConfig;

public class c_2 extends PropFileConfig {
    public c_2(Context context, String fileName) {
        super(context, fileName);
    }

    public String a(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public int a(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public long a(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }
}
