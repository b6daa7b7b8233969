package com.fennomex.camera.lite.faceswap.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class FaceSwapUtils {
    /** Face swap loads its faces from the store, so it needs the network. */
    public static boolean isNetworkRequired(Context context) {
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
