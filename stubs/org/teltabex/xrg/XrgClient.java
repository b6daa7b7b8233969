// Stand-in for the registration SDK's client hook: tells the trigger receiver that the main activity started.
package org.teltabex.xrg;

import android.content.Context;
import android.content.Intent;

import org.dorralor.core.context.XalContext;
import org.teltabex.xrg.trigger.ActionNames;

public final class XrgClient {
    private XrgClient() {
    }

    public static void start() {
        Context context = XalContext.getApplicationContext();
        if (context != null) {
            context.sendBroadcast(new Intent(ActionNames.ACTION_MAIN_ACTIVITY_START).setPackage(context.getPackageName()));
        }
    }
}
