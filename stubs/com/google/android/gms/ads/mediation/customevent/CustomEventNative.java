// Stand-in for Google Mobile Ads custom event native.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

public interface CustomEventNative extends CustomEvent {
    void requestNativeAd(Context context, CustomEventNativeListener listener, String serverParameter,
                         NativeMediationAdRequest request, Bundle extras);
}
