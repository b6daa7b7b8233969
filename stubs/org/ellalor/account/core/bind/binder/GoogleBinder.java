// Stand-in for the Google sign-in binder (see Binder).
package org.ellalor.account.core.bind.binder;

import org.ellalor.account.core.bind.ActivityBindHost;

public class GoogleBinder extends Binder {
    public GoogleBinder(ActivityBindHost host) {
    }

    /** Checks the Google session again after the user came back. */
    public void refresh() {
    }
}
