// Stand-in for the MoPub SDK's entry point: initialization finishes on the next main-loop turn.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    private static final PersonalInfoManager personalInfoManager = new PersonalInfoManager();
    private static boolean initialized;
    private static boolean noFill;

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static boolean noFill() {
        return noFill;
    }

    public static void initializeSdk(Context context, String adUnitId, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationFinished();
            }
        });
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
