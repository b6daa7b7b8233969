// Stand-in for the ad-matrix SDK's FAN options.
package com.chipoconfix.channel.fan;

public class FANInterstitialOptions extends com.chipoconfix.ChannelOptions {
}
