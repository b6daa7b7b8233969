// Stand-in for the maker's base library application-context holder.
package org.base.app.context;

import android.content.Context;

import org.dorralor.core.context.XalContext;

public class AppContextHolder {
    public static Context getContext() {
        return XalContext.getApplicationContext();
    }
}
