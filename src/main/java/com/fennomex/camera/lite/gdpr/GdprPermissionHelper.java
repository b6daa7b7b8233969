/*
 * Puts sharing behind GDPR consent. checkPermission returns true at once when consent for the
 * module and data ids already exists; otherwise it shows the consent prompt, returns false, and
 * the listener hears the outcome later.
 */
package com.fennomex.camera.lite.gdpr;

import android.content.Context;

import com.zalrelin.manager.api.ConsentItem;

import java.util.List;

import app.consent.ConsentCallback;
import app.consent.ConsentGuard;
import app.consent.GdprConsent;

/**
 * Asks for the user's consent before photos leave the app through sharing.
 */
public class GdprPermissionHelper {
    /**
     * The consent is recorded under this module id and data id; the check and the prompt must use
     * the same pair.
     */
    private static final String MODULE = "FM_278";
    private static final String DATA = "MD_150";

    public interface PermissionListener {
        void onPermissionGranted();

        /**
         * Handling denial is optional for callers; by default nothing happens.
         */
        default void onPermissionDenied() {
        }
    }

    public static boolean checkPermission(Context context, final PermissionListener listener) {
        // When consent already exists, the listener is not called; the caller goes ahead because
        // of the true return value.
        if (GdprConsent.hasConsent(context, MODULE, DATA)) {
            return true;
        }
        GdprConsent.showConsent(context, null, "gdpr_feature_share", MODULE, DATA, new ConsentCallback() {
            @Override
            public void onResult(boolean cancelled, List<ConsentItem> items) {
                // Any result that is not cancelled counts as granted. With a null listener, the
                // prompt's outcome is dropped.
                if (listener != null && !cancelled) {
                    listener.onPermissionGranted();
                } else if (listener != null) {
                    listener.onPermissionDenied();
                }
            }

            @Override
            public boolean isHandled(ConsentGuard guard) {
                return false;
            }
        });
        return false;
    }
}
