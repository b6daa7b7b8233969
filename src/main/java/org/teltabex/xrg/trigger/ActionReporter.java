/*
 * Singleton that registers a single ActionReceiver on the application context for the trigger
 * action, the main-activity-start action and connectivity changes. It also sends trigger
 * broadcasts limited to this app's package, carrying the action name and data as extras. Reasons
 * passed to handleTrigger are appended to a list and handed to the current TriggerListener, and
 * runScheduledCheck records the time. All state is read and written under the instance lock.
 */
package org.teltabex.xrg.trigger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import org.dorralor.core.context.XalContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends trigger actions to ActionReceiver as package-local broadcasts and keeps the triggers and
 * scheduled checks the receiver hands back, for the registration core to consume.
 */
public final class ActionReporter {
    private static final ActionReporter INSTANCE = new ActionReporter();

    private final List<String> triggers = new ArrayList<>();
    private ActionReceiver receiver;
    private long lastCheckTime;
    private TriggerListener listener;

    public interface TriggerListener {
        void onTrigger(String reason, boolean force);
    }

    private ActionReporter() {
    }

    public static ActionReporter getInstance() {
        return INSTANCE;
    }

    /** Registers the receiver for connectivity, main-activity and trigger broadcasts, once. */
    public synchronized void start(Context context, TriggerListener triggerListener) {
        // The listener is replaced on every call, even when the receiver already exists, so a
        // later start only swaps the listener.
        listener = triggerListener;
        if (receiver != null) {
            return;
        }
        receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter(ActionNames.ACTION_TRIGGER);
        filter.addAction(ActionNames.ACTION_MAIN_ACTIVITY_START);
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        Context app = context.getApplicationContext();
        // Android 13 (TIRAMISU) added the exported flag for receivers registered at runtime;
        // RECEIVER_NOT_EXPORTED admits only this app's own broadcasts and system ones such as
        // connectivity changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    /**
     * Silently does nothing while XalContext has no application context. setPackage confines the
     * broadcast to this app, where the receiver registered in start picks it up.
     */
    public static void reportAction(String actionName, String data) {
        Context context = XalContext.getApplicationContext();
        if (context == null) {
            return;
        }
        context.sendBroadcast(new Intent(ActionNames.ACTION_TRIGGER).setPackage(context.getPackageName())
                .putExtra("extra_action_name", actionName).putExtra("extra_action_data", data));
    }

    /**
     * The reason is stored and the listener read under the lock, but the listener runs after the
     * lock is released, so listener code never holds it. Every reason is appended, duplicates
     * included, and this class only adds to the list.
     */
    public void handleTrigger(String reason, boolean force) {
        TriggerListener l;
        synchronized (this) {
            triggers.add(reason);
            l = listener;
        }
        if (l != null) {
            l.onTrigger(reason, force);
        }
    }

    /**
     * Records only when the check ran; it does no other work.
     */
    public synchronized void runScheduledCheck() {
        lastCheckTime = System.currentTimeMillis();
    }

    public synchronized List<String> getTriggers() {
        // Returns a copy, so callers can iterate it while new triggers are being added.
        return new ArrayList<>(triggers);
    }

    public synchronized long getLastCheckTime() {
        return lastCheckTime;
    }
}
