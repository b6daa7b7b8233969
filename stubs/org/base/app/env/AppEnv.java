// Stand-in for the maker's base library: the running application's context.
package org.base.app.env;

import android.content.Context;

import org.dorralor.core.context.XalContext;

public final class AppEnv {
    private AppEnv() {
    }

    public static Context current() {
        return XalContext.getApplicationContext();
    }
}
