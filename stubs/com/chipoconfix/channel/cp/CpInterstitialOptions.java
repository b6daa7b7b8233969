// Stand-in for the ad-matrix SDK's Cp options.
package com.chipoconfix.channel.cp;

public class CpInterstitialOptions extends com.chipoconfix.ChannelOptions {
}
