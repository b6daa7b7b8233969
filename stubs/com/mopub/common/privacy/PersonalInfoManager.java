// Stand-in for the MoPub SDK's personal-data consent manager.
package com.mopub.common.privacy;

public class PersonalInfoManager {
    private boolean consent;

    public boolean canCollectPersonalInformation() {
        return consent;
    }

    public void grantConsent() {
        consent = true;
    }

    public void revokeConsent() {
        consent = false;
    }
}
