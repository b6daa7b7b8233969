// Stand-in for Google Mobile Ads native mediation request.
package com.google.android.gms.ads.mediation;

public interface NativeMediationAdRequest extends MediationAdRequest {
}
