/*
 * Registers one process-wide receiver on the application context. It calls StoragePaths.prepare
 * whenever media is mounted, unmounted or removed.
 */
package com.fennomex.camera.lite.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.fennomex.camera.lite.utils.StoragePaths;

/** Receivers the app registers at start: a memory card coming or going updates the save folders. */
public class ReceiverRegistry {
    private static BroadcastReceiver storageReceiver;

    public static synchronized void register(Context context) {
        // Later calls return here, so the receiver is registered at most once per process.
        if (storageReceiver != null) return;
        storageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                StoragePaths.prepare(c.getApplicationContext());
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        // Media broadcasts carry a file: data URI, and a filter with no data scheme would not
        // match them.
        filter.addDataScheme("file");
        Context app = context.getApplicationContext();
        // On Android 13 and later the receiver is registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) app.registerReceiver(storageReceiver, filter, Context.RECEIVER_EXPORTED);
        else app.registerReceiver(storageReceiver, filter);
    }
}
