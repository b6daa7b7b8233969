// Stand-in for the ad mediation SDK's GDPR settings, read from the stored consent.
package org.galvalor.stark.openapi;

public class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public static SdkSettings getConsentInfo() {
        return INSTANCE;
    }

    public boolean isGdprApplicable() {
        return ConsentConfig.isGdprApplicable();
    }

    public boolean isSubjectToGdpr() {
        return ConsentConfig.isGdprApplicable();
    }
}
