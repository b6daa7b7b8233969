// Stand-in for the registration SDK's core: starts the trigger receiver with the app's listener.
package org.teltabex.xrg;

import android.content.Context;

import org.dorralor.core.context.XalContext;
import org.teltabex.xrg.trigger.ActionReporter;

public final class Teltabex {
    private static TeltabexListener listener;

    private Teltabex() {
    }

    public static void setListener(TeltabexListener teltabexListener) {
        listener = teltabexListener;
    }

    public static void init() {
        Context context = XalContext.getApplicationContext();
        if (context != null) {
            ActionReporter.getInstance().start(context, listener);
        }
    }
}
