// Stand-in for the ad mediation SDK's network keys: read from the app manifest's meta-data.
package org.galvalor.stark.config;

import android.content.Context;
import android.content.pm.PackageManager;

import org.galvalor.stark.utils.ManifestUtils;

public class ConfigReader {
    public static Object get(Context context, String key) {
        try {
            return ManifestUtils.getMetaData(context, key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Object getValue(Context context, String key) {
        return get(context, key);
    }

    public static int getInt(Context context, String key) {
        Object value = get(context, key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
