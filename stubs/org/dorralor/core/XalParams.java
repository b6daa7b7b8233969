// Stand-in for the maker's core library parameters: the channel comes from the manifest meta-data "channel".
package org.dorralor.core;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.dorralor.core.context.XalContext;

public final class XalParams {
    private static String channel;

    private XalParams() {
    }

    public static String getChannel() {
        Application app = XalContext.getApplicationContext();
        if (channel == null && app != null) {
            Object value = null;
            try {
                Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
                value = meta == null ? null : meta.get("channel");
            } catch (Exception ignored) {
            }
            channel = value == null ? "" : String.valueOf(value);
        }
        return channel == null ? "" : channel;
    }

    /** The channel as a number, -1 when it is not numeric. */
    public static long getChannelCode() {
        try {
            return Long.parseLong(getChannel().trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
