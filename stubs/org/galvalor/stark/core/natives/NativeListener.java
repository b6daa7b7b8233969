// Stand-in for the ad mediation SDK's native load listener.
package org.galvalor.stark.core.natives;

import org.galvalor.stark.core.AdError2;

public interface NativeListener {
    void onNativeLoaded(StaticNativeAd2<?> ad);

    void onNativeFailed(AdError2 error);

    void onNativeImpressed(StaticNativeAd2<?> ad);

    void onNativeClicked(StaticNativeAd2<?> ad);
}
