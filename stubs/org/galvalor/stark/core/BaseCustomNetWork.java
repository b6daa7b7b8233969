// Stand-in for the ad mediation SDK's network adapter base class.
package org.galvalor.stark.core;

import android.app.Activity;
import android.content.Context;

import org.galvalor.stark.lifecycle.LifecycleListener;

public abstract class BaseCustomNetWork<R, L> {
    public void init(Context context) {
        ContextHolder.set(context);
    }

    public void initActivity(Activity activity) {
    }

    public abstract void loadAd(Context context, R request, L listener) throws Exception;

    public abstract void destroy();

    public abstract boolean isSupport();

    public abstract String getSourceTag();

    public abstract String getSourceParseTag();

    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
