// Stand-in for the update SDK's check: reads the update information from the configured source (j(): a file path or http(s) URL holding {package_name, version_code, notification_title, notification_text}) and, when it names a newer version, tells the callbacks and the prompt;
// without the app's own prompt, a check from a screen shows the SDK's update dialog (its button opens the store page).
package com.miralor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.miralor.core.CoreServices;
import com.miralor.data.NoxInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public final class UpdateHelper {
    private UpdateHelper() {
    }

    public static void checkUpdate(final Context context) {
        final j_2 config = CoreServices.getInstance().getConfig();
        final String source = config == null ? null : config.j();
        if (source == null || source.isEmpty()) {
            return;
        }
        new Thread(() -> {
            final NoxInfo info = read(source);
            if (info == null || !isNewer(context, info)) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                for (f_2 cb : new f_2[]{CoreServices.getInstance().getCallback(), config.i()}) {
                    if (cb != null) {
                        cb.a(info);
                    }
                }
                if ((config.prompt() == null || !config.prompt().a(context, info)) && context instanceof Activity
                        && !((Activity) context).isFinishing()) {
                    showDialog(context, config, info);
                }
            });
        }).start();
    }

    private static void showDialog(Context context, j_2 config, NoxInfo info) {
        String pkg = info.package_name == null ? context.getPackageName() : info.package_name;
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(info.notification_title)
                .setMessage(info.notification_text).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                    } catch (Exception ignored) {
                    }
                }).create();
        dialog.getWindow().setBackgroundDrawable(config.a(context));
        dialog.show();
    }

    private static boolean isNewer(Context context, NoxInfo info) {
        try {
            String pkg = info.package_name == null ? context.getPackageName() : info.package_name;
            return info.version_code > context.getPackageManager().getPackageInfo(pkg, 0).getLongVersionCode();
        } catch (Exception e) {
            return false;
        }
    }

    private static NoxInfo read(String source) {
        try (InputStream in = source.startsWith("http") ? new URL(source).openStream() : new FileInputStream(source)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            NoxInfo info = new NoxInfo();
            info.package_name = json.optString("package_name", null);
            info.version_code = json.optInt("version_code");
            info.notification_title = json.optString("notification_title");
            info.notification_text = json.optString("notification_text");
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
