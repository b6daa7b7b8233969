// Stand-in for the account library's sign-in host: the activity a provider's sign-in runs from.
package org.ellalor.account.core.bind;

import android.app.Activity;

public class ActivityBindHost {
    private final Activity activity;

    public ActivityBindHost(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
