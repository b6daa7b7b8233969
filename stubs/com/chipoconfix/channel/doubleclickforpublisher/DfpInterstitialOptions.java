// Stand-in for the ad-matrix SDK's Dfp options.
package com.chipoconfix.channel.doubleclickforpublisher;

public class DfpInterstitialOptions extends com.chipoconfix.ChannelOptions {
}
