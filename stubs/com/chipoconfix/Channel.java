// Stand-in for the ad-matrix SDK's channel names.
package com.chipoconfix;

public enum Channel {
    GAD, DFP, FAN, CP
}
