// Stand-in for the maker's utility library: reports presses of the home and recent-apps keys from the system-dialogs broadcast.
package org.uma.homekey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyWatcher {
    private final Context context;
    private OnHomeKeyEventListener listener;
    private BroadcastReceiver receiver;

    public interface OnHomeKeyEventListener {
        void onHomeKeyPressed();

        /** The recent-apps key. */
        default void onPreviewHomeKey() {
        }
    }

    public HomeKeyWatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(OnHomeKeyEventListener l) {
        listener = l;
    }

    public void startWatch() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String reason = intent.getStringExtra("reason");
                if (listener == null) {
                    return;
                }
                if ("homekey".equals(reason)) {
                    listener.onHomeKeyPressed();
                } else if ("recentapps".equals(reason)) {
                    listener.onPreviewHomeKey();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopWatch() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
