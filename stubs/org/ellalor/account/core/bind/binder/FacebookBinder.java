// Stand-in for the Facebook sign-in binder (see Binder).
package org.ellalor.account.core.bind.binder;

import android.app.Activity;

public class FacebookBinder extends Binder {
    public FacebookBinder(Activity activity) {
    }
}
