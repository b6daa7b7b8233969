package com.dalrezo.ads;

/**
 * Shared keys of the ad support library: the fallback channel order of the ad matrix and the
 * message channel the app subscribes to.
 */
public class SPConstant {
    public static final String DEF_AD_PRIORITY = "GAD,FAN,DFP,CP";
    public static final String MESSAGE_CHANNEL = "all_users";
}
