// Stand-in for the ad mediation SDK's ad styles.
package org.galvalor.stark.openapi;

public enum AdType {
    TYPE_NATIVE, TYPE_BANNER_320X50, TYPE_BANNER_300X250, TYPE_INTERSTITIAL, TYPE_REWARD
}
