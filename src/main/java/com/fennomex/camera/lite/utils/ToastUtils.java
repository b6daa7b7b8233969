/*
 * Shows short toasts and ignores a null context or null text; showToast is an alias of show.
 */
package com.fennomex.camera.lite.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, CharSequence text) {
        // The toast is built on the application context, not on the caller's.
        if (context != null && text != null) Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        // A resource id is resolved to text first; an unknown id makes getString throw.
        if (context != null) show(context, context.getString(resId));
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }
}
