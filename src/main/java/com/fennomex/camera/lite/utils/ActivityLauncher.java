package com.fennomex.camera.lite.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the screen a promotion names: an activity class name, or else a link inside this app.
 */
public class ActivityLauncher {

    public void launch(Context context, String target) {
        Intent intent;
        try {
            // A target that names no loadable class, such as a link string, throws and falls back
            // to the view intent.
            Class<?> clazz = Class.forName(target);
            intent = new Intent(context, clazz);
        } catch (ClassNotFoundException | RuntimeException e) {
            // The intent is limited to this app's package, so only the app's own screens can
            // answer the link.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(context.getPackageName());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // A target that nothing can open is dropped without an error.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
