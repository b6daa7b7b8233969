/*
 * Writes each event as one tab-separated line: epoch millis, module, event id, then key=value for
 * each bundle entry. For example, module cam, id 5 and params {a=1} give the fields millis, cam,
 * 5, a=1.
 */
package com.fennomex.camera.lite;

import android.content.Context;
import android.os.Bundle;

import org.lib.alexcommonproxy.AlexCommonProxy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Receives every analytics event and appends it, one line each, to files/stats/events.log. */
class FontListAdapter implements AlexCommonProxy.ProxyAlexReporter {
    @Override
    public void logEvent(String module, int eventId, Bundle params) {
        Context context = MainApplication.getAppContext();
        if (context == null) return;
        File dir = new File(context.getFilesDir(), "stats");
        // If the folder is missing and cannot be created, the event is dropped.
        if (!dir.exists() && !dir.mkdirs()) return;
        StringBuilder line = new StringBuilder().append(System.currentTimeMillis()).append('\t')
                .append(module).append('\t').append(eventId);
        if (params != null) {
            for (String key : params.keySet()) line.append('\t').append(key).append('=').append(params.get(key));
        }
        // The class-wide lock keeps lines from different instances and threads from interleaving
        // in the file. An IOException drops that line silently.
        synchronized (FontListAdapter.class) {
            try (FileWriter out = new FileWriter(new File(dir, "events.log"), true)) {
                out.write(line.append('\n').toString());
            } catch (IOException ignored) {
            }
        }
    }
}
