package org.teltabex.xrg.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.sdk.core.RegisterState;
import org.teltabex.xrg.Teltabex;
import org.teltabex.xrg.XrgClient;

import java.time.Duration;

/** The app's runtime broadcasts reach the trigger receiver, which reports at most once a minute. */
@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private long reports() {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> ActionNames.ACTION_TRIGGER.equals(i.getAction())).count();
    }

    @Test
    public void aBroadcastReportsOnceAMinute() {
        // The reporter is the process's: its receiver may be another test's application's.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof ActionReceiver) app.unregisterReceiver(w.broadcastReceiver);
        }
        ReflectionHelpers.setField(ActionReporter.getInstance(), "receiver", null);
        RegisterState.setRegistered(app, false);
        Teltabex.init();
        int triggers = ActionReporter.getInstance().getTriggers().size();
        long reports = reports();

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(reports + 1, reports());
        assertTrue(ActionReporter.getInstance().getTriggers().size() > triggers); // the SDK is told to retry its registration

        XrgClient.start(); // the main activity starts within the minute
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(reports + 1, reports());
    }
}
