// Stand-in for the ad mediation SDK's activity lifecycle hook of an adapter.
package org.galvalor.stark.lifecycle;

import android.app.Activity;

public interface LifecycleListener {
    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);
}
