// Stand-in for the ad mediation SDK's rewarded video request.
package org.galvalor.stark.core.reward;

import org.galvalor.stark.core.request.AdUnitRequest;

public class RewardRequest extends AdUnitRequest {
    public RewardRequest(String unitId, String placementId) {
        super(unitId, placementId);
    }
}
