// Stand-in for the welrenex ad SDK's GDPR consent value.
package com.welrenex.android;

public enum GdprConsent {
    CONSENT_GIVEN, CONSENT_NOT_GIVEN, UNKNOWN
}
