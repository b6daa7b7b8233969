package com.zalrelin.guide;

import android.app.Activity;

/**
 * Shows the guide dialogs the user still owes an answer to, on the app's main screen.
 */
public final class GuideHelper {
    private GuideHelper() {
    }

    public static void check(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            PersonalizeAdConsent.showIfNeeded(activity);
        }
    }
}
