package com.fennomex.camera.lite.activites;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.AdHelper;
import com.rentarix.DalrezoCisActivity;

/**
 * Leaves the splash: the gallery shortcut goes to the gallery; otherwise to the permission screen
 * while a runtime permission the app asks for is missing, else to the feed home with the splash's
 * {@code from}. A splash ad that finished loading is shown on the way.
 */
class StartMainRunnable implements Runnable {
    private static final int SPLASH_AD_POSITION = 36;
    private final CameraSplashActivity activity;

    StartMainRunnable(CameraSplashActivity activity) {
        this.activity = activity;
    }

    static boolean hasMissingPermissions(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        int id = context.getResources().getIdentifier("appmix_str_permissions", "array", context.getPackageName());
        if (id == 0) return false;
        for (String permission : context.getResources().getStringArray(id)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        String action = activity.getIntent() == null ? null : activity.getIntent().getAction();
        if ("gallery_shortcut".equals(action)) {
            MainApplication.launchShortcut((MainApplication) activity.getApplication(), action, activity);
            activity.finish();
            return;
        }
        Intent intent = new Intent(activity, hasMissingPermissions(activity) ? DalrezoCisActivity.class : HomeActivity.class);
        String from = CameraSplashActivity.getFromSource(activity);
        if (from != null) intent.putExtra("from", from);
        activity.startActivity(intent);
        AdHelper ads = AdHelper.getInstance(activity);
        if (ads.isLoaded(SPLASH_AD_POSITION)) ads.show(SPLASH_AD_POSITION);
        activity.finish();
    }
}
