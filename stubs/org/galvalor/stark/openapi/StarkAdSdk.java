// Stand-in for the ad mediation SDK's entry point under its second name.
package org.galvalor.stark.openapi;

public class StarkAdSdk extends StarkSdk {
    public static SdkSettings getConsentSettings() {
        return SdkSettings.getConsentInfo();
    }
}
