// Stand-in for the welrenex ad SDK's GDPR applicability flag.
package com.welrenex.android;

public enum GdprFlag {
    GDPR_APPLIES, GDPR_NOT_APPLIES, UNKNOWN
}
