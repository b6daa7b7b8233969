// Stand-in for the maker's common network helper under its obfuscated name: a() is "connected".
package org.interlaken.common.net;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
