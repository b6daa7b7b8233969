/*
 * Static helpers that tie the app to the Inneractive SDK. initialize reads the app id from
 * manifest meta-data once, caches it and passes it to the SDK. isSdkAvailable reports whether the
 * SDK's manager class can be found. requestAd sets consent, attaches a controller and a listener
 * to an ad spot, and issues the request. convertErrorCode maps SDK error codes to Stark errors.
 */
package org.galvalor.stark.inneractive;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import org.common.lib.app.AppGlobals;
import org.common.lib.reflect.ClassLookup;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.openapi.ConsentConfig;
import org.galvalor.stark.utils.ManifestUtils;

/**
 * Helpers for initializing the Inneractive SDK and requesting its ads
 */
public class InneractiveAdapter {

    /**
     * Inneractive 平台上注册的 app id，从 manifest meta-data 读取
     */
    private static String appId = "";

    /**
     * Passes the cached id, or an empty string when the meta-data has none.
     */
    public static void initialize(Context context) {
        InneractiveAdManager.initialize(context, loadAppId());
    }

    /**
     * Reads through AppGlobals' context, not the caller's. The value becomes text by
     * concatenation, so a numeric meta-data value such as 12345, stored as an Integer, becomes
     * "12345". A missing value or package leaves appId empty, and the lookup is retried on the
     * next call.
     */
    private static String loadAppId() {
        if (TextUtils.isEmpty(appId)) {
            try {
                Object value = ManifestUtils.getMetaData(AppGlobals.getContext(), "com.inneractive.ads.app_id");
                if (value != null) {
                    appId = "" + value;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return appId;
    }

    /**
     * Checks whether the Inneractive SDK classes are available
     */
    public static boolean isSdkAvailable() {
        return isClassAvailable("com.fyber.inneractive.sdk.external.InneractiveAdManager");
    }

    /**
     * Any Throwable from the lookup, not only an absent class, gives false, and so does a null
     * result.
     */
    public static boolean isClassAvailable(final String className) {
        try {
            final Class<?> clazz = ClassLookup.findClass(className);
            return (clazz != null);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Consent, controller and listener are all set before requestAd is called, so the spot is
     * fully configured when the request goes out.
     */
    public static void requestAd(InneractiveAdSpot mInneractiveAdSpot, InneractiveUnitController mAdController, String
            unitId, InneractiveAdSpot.RequestListener requestListener) {
        // Pass the GDPR consent state.
        InneractiveAdManager.setGdprConsent(ConsentConfig.isConsentGranted());

        // Attach the controller to the ad spot.
        mInneractiveAdSpot.addUnitController(mAdController);

        // Create the ad request
        InneractiveAdRequest request = new InneractiveAdRequest(unitId);

        // Apply request options.
        applyRequestOptions(request);

        // Pass a listener
        mInneractiveAdSpot.setRequestListener(requestListener);

        // Request the ad!
        mInneractiveAdSpot.requestAd(request);
    }

    /**
     * @param errorCode Inneractive error code.
     * @return the matching Stark error
     */
    public static AdError2 convertErrorCode(InneractiveErrorCode errorCode) {
        // Both timeout codes map to NETWORK_TIMEOUT and both server codes to SERVER_ERROR, and any
        // unlisted code falls to UNSPECIFIED. A null code throws NullPointerException at the
        // switch.
        switch (errorCode) {
            case NO_FILL:
                return AdError2.NETWORK_NO_FILL;
            case CANCELLED:
                return AdError2.LOADER_CANCEL;
            case CONNECTION_ERROR:
                return AdError2.CONNECTION_ERROR;
            case CONNECTION_TIMEOUT:
                return AdError2.NETWORK_TIMEOUT;
            case SERVER_INTERNAL_ERROR:
            case SERVER_INVALID_RESPONSE:
                return AdError2.SERVER_ERROR;
            case LOAD_TIMEOUT:
                return AdError2.NETWORK_TIMEOUT;
            case UNSPECIFIED:
                return AdError2.UNSPECIFIED;
            default:
                return AdError2.UNSPECIFIED;
        }
    }

    /**
     * Leaves the request exactly as constructed.
     */
    public static void applyRequestOptions(InneractiveAdRequest request) {
    }
}
