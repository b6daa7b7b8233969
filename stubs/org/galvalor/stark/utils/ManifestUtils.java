// Stand-in for the ad mediation SDK's manifest meta-data reader.
package org.galvalor.stark.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestUtils {
    public static Object getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        Bundle meta = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        return meta == null ? null : meta.get(key);
    }

    public static String getMetaDataString(Context context, String key) throws PackageManager.NameNotFoundException {
        Object value = getMetaData(context, key);
        return value == null ? null : String.valueOf(value);
    }
}
