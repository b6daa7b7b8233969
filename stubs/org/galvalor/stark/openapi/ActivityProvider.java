// Stand-in for the ad mediation SDK's tracker of the activity in front.
package org.galvalor.stark.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityProvider implements Application.ActivityLifecycleCallbacks {
    private static ActivityProvider instance;
    private WeakReference<Activity> current = new WeakReference<>(null);
    private Context app;

    public static synchronized ActivityProvider getInstance(Context context) {
        // One per application, registered on it when created (a test's new application gets its own).
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new ActivityProvider();
            instance.app = app;
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(instance);
            }
        }
        // Made before any screen resumed (the app starts the SDK after its first screens): takes the one it is given.
        if (context instanceof Activity && instance.current.get() == null) {
            instance.current = new WeakReference<>((Activity) context);
        }
        return instance;
    }

    public Activity getActivity() {
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
