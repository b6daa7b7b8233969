// Stand-in for the ad mediation SDK's native request: the unit's placement of one network.
package org.galvalor.stark.core.natives;

import org.galvalor.stark.core.request.AdUnitRequest;

public class NativeRequest extends AdUnitRequest {
    public NativeRequest(String unitId, String placementId) {
        super(unitId, placementId);
    }
}
