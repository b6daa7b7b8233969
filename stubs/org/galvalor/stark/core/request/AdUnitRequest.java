// Stand-in for the ad mediation SDK's request of one ad unit.
package org.galvalor.stark.core.request;

import java.util.UUID;

public class AdUnitRequest {
    public String unitId;
    public String adPositionId;
    public String placementId;
    public long bestWaitingTime = 5000;
    public boolean prepareIcon = true;
    public boolean prepareBanner = true;
    public String sessionId = UUID.randomUUID().toString();
    public String strategyType = "serial";
    public String nativeType;

    public AdUnitRequest(String unitId, String placementId) {
        this.unitId = unitId;
        this.adPositionId = unitId;
        this.placementId = placementId;
    }
}
