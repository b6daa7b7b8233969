package com.fennomex.camera.lite.store;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.fennomex.camera.lite.ugc.views.report.ReportView;

import localserver.LocalServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The app's servers, started in-process on a free port from the shipped data folder; the app is pointed at them by its setting. */
public class StoreServer extends ExternalResource {
    private final TemporaryFolder state = new TemporaryFolder();
    private LocalServer server;

    @Override
    protected void before() throws Throwable {
        // The store's cached answers of another test name that test's server, stopped by now.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("store_cache", 0).edit().clear().commit();
        state.create();
        server = new LocalServer(new File("stubs/localserver/data"), state.getRoot());
        for (Map.Entry<String, String> e : LocalServer.settings(server.start(0)).entrySet()) {
            System.setProperty("fennomex.server." + e.getKey(), e.getValue());
        }
    }

    @Override
    protected void after() {
        // The next test's app has no server unless it starts one.
        System.getProperties().keySet().removeIf(key -> key.toString().startsWith("fennomex.server."));
        server.stop();
        state.delete();
    }

    /** Sends a report page's form: refused with no reason, then sent with the first reason, and the page closes. */
    public static void submitReport(Activity report) {
        ReportView form = report.findViewById(R.id.report_view);
        View submit = form.getChildAt(form.getChildCount() - 1);
        submit.performClick();
        assertFalse("no reason, nothing sent", report.isFinishing());
        form.getChildAt(0).performClick();
        submit.performClick();
        await(report::isFinishing);
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
