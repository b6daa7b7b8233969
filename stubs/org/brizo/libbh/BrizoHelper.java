// Stand-in for the background helper library's activity hook: counts the starts it is told about.
package org.brizo.libbh;

import android.app.Activity;

public final class BrizoHelper {
    private static int starts;

    private BrizoHelper() {
    }

    public static void start(Activity activity) {
        if (Brizo.getContext() == null) {
            Brizo.init(activity);
        }
        starts++;
    }

    public static int getStartCount() {
        return starts;
    }
}
