// Stand-in for Google Mobile Ads mediation request.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
