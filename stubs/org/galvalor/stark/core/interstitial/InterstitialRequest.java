// Stand-in for the ad mediation SDK's interstitial request.
package org.galvalor.stark.core.interstitial;

import org.galvalor.stark.core.request.AdUnitRequest;

public class InterstitialRequest extends AdUnitRequest {
    public InterstitialRequest(String unitId, String placementId) {
        super(unitId, placementId);
    }
}
