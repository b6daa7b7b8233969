// Stand-in for the ad mediation SDK's native ad as a request delivers it.
package org.galvalor.stark.openapi;

import android.content.Context;

import org.galvalor.stark.core.natives.StaticNativeAd2;

public class p extends NativeAd {
    final String unitId;

    public p(Context context, StaticNativeAd2<?> ad, String unitId) {
        super(context, ad);
        this.unitId = unitId;
    }
}
