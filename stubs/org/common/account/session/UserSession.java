// Stand-in for the maker's base library: the running application's context.
package org.common.account.session;

import android.content.Context;

import org.dorralor.core.context.XalContext;

public final class UserSession {
    private UserSession() {
    }

    public static Context current() {
        return XalContext.getApplicationContext();
    }
}
