// Stand-in for the maker's base library: the running application's context.
package org.common.app.core;

import android.content.Context;

import org.dorralor.core.context.XalContext;

public final class Create {
    private Create() {
    }

    public static Context getAppContext() {
        return XalContext.getApplicationContext();
    }
}
