/*
 * Turns broadcasts into delayed, coalesced messages on a main-looper handler that forwards them to
 * ActionReporter. One private action carries an action name in its extras and is dispatched by
 * name to handler codes 1 to 5 and 7. Connectivity regained and a second private action instead
 * call ActionReporter.reportAction, throttled through lastTriggerTime to one report per minute.
 * Each code is removed before it is resent, so a burst of the same action produces one message
 * after its delay.
 */
package org.teltabex.xrg.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.interlaken.common.net.NetworkUtils;
import org.sdk.core.RegisterState;
import org.sdk.core.config.ConfigProvider;

import java.util.concurrent.TimeUnit;

public class ActionReceiver extends BroadcastReceiver {

    /**
     * Shared by both broadcast paths: the extras path stamps it unconditionally, which also blocks
     * throttled reports for the next minute, and the reset to 0 below lets the next one through.
     */
    private long lastTriggerTime = 0L;

    private TriggerHandler handler = null;

    ActionReceiver() {
        handler = new TriggerHandler();
        // Message 6 is queued 20 seconds after the receiver is constructed.
        handler.sendEmptyMessageDelayed(6, 20000);
    }

    /**
     * arg1 becomes the boolean given to handleTrigger: 20 gives true and 21 gives false. Every
     * specific trigger also removes pending message 2, so it replaces a waiting retry.
     */
    private void dispatchAction(String actionName) {
        if ("init_start_bn".equals(actionName)) {
            if (!RegisterState.isRegistered()) {
                handler.removeMessages(1);
                handler.removeMessages(2);
                Message msg = handler.obtainMessage(1, 21, 0, "start");
                handler.sendMessageDelayed(msg, 1000);
            } else {
                lastTriggerTime = 0L;
            }
        } else if ("referrer_api_bn".equals(actionName) || "referrer_bn".equals(actionName)) {
            handler.removeMessages(2);
            handler.removeMessages(3);
            Message msg = handler.obtainMessage(3, 20, 0, "referrer");
            handler.sendMessageDelayed(msg, 1200);
        } else if ("shumeng_poll_bn".equals(actionName)) {
            handler.removeMessages(2);
            handler.removeMessages(4);
            Message msg = handler.obtainMessage(4, 20, 0, "shumeng");
            handler.sendMessageDelayed(msg, 1300);
        } else if (ActionNames.DEVICE_TOKEN_BN.equals(actionName)) {
            handler.removeMessages(2);
            handler.removeMessages(5);
            Message msg = handler.obtainMessage(5, 20, 0, "device");
            handler.sendMessageDelayed(msg, 1300);
        } else if ("net_connectivity_bn".equals(actionName)
                || "main_activity_start_bn".equals(actionName)
                || "reg_success".equals(actionName)) {
            // Worked cases: a config value of 5 gives 20 and handleTrigger("retry", true); a value
            // of 0 when registered gives 0 and no retry; not registered gives 21 and false.
            int retry_type = 21;
            if (ConfigProvider.getLong("nrf_act_alw_fe_reg",0L) > 0) {
                retry_type = 20;
            } else if (RegisterState.isRegistered()) {
                retry_type = 0;
            }
            if (retry_type != 0) {
                handler.removeMessages(2);
                handler.sendMessageDelayed(handler.obtainMessage(2, retry_type, 0, "retry"), 1400);
            }
            // Message 7 is rescheduled on every such action, so runScheduledCheck runs once, 1.6 s
            // after the last action in a burst.
            handler.removeMessages(7);
            handler.sendEmptyMessageDelayed(7, 1600);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals("b374856d-d1b8-4f9a-9934-0.312912b5c45")) {
            lastTriggerTime = System.currentTimeMillis();
            String actionType = intent.getStringExtra("extra_action_name");
            intent.getStringExtra("extra_action_data");
            dispatchAction(actionType);
        } else {
            String triggerAction = null;
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // Disconnect events return before the throttle, so they do not use up the
                // one-minute window.
                if (!NetworkUtils.isConnected(context)) {
                    return;
                }
                triggerAction = "net_connectivity_bn";
            }
            if (action.equals("26ad5488-d2b0-439e-9a4.6-39b9eef3f3fd")) {
                triggerAction = "main_activity_start_bn";
                handler.mainActivityStarted = true;
            }
            if (triggerAction != null) {
                // Example: lastTriggerTime 1,000,000 and now 1,030,000 gives 30,000, under 60,000,
                // so the report is dropped; a negative gap, as when the clock moves back, is let
                // through.
                long now = System.currentTimeMillis() - lastTriggerTime;
                // at most one report per minute
                if (now >= 0 && now < TimeUnit.MINUTES.toMillis(1)) {
                    return;
                }
                lastTriggerTime = System.currentTimeMillis();
                ActionReporter.reportAction(triggerAction, "");
            }
        }
    }

    /**
     * Static so it holds no reference to the receiver; the main looper makes handleMessage run on
     * the main thread whichever thread built it.
     */
    private static class TriggerHandler extends Handler {

        private boolean mainActivityStarted = false;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    // Codes 1 to 5 all carry a String label in obj and the 20 or 21 flag in arg1.
                    ActionReporter.getInstance().handleTrigger((String) msg.obj, 20 == msg.arg1);
                    break;
                case 7:
                    ActionReporter.getInstance().runScheduledCheck();
                    break;
                default:
                    break;
            }
        }

        private TriggerHandler() {
            super(Looper.getMainLooper());
        }
    }
}
