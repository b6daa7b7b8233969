// Stand-in for the push SDK's entry: the app gives it its handler. The system property wasp.push names a
// properties file (type, title, body, url, deeplink, icon, button) that arrives as a push once the app has started.
package com.wasp.sdk.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class WaspPush {
    private static d_2 handler;

    public static void init(Context context, d_2 pushHandler) {
        handler = pushHandler;
        String file = System.getProperty("wasp.push");
        if (file == null) return;
        Properties props = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return;
        }
        Intent push = new Intent(PushReceiver.ACTION).setPackage(context.getPackageName());
        for (String key : props.stringPropertyNames()) push.putExtra(key, props.getProperty(key));
        new Handler(Looper.getMainLooper()).postDelayed(() -> context.sendBroadcast(push), 3000);
    }

    static d_2 getHandler() {
        return handler;
    }
}
