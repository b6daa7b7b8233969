// Stand-in for the ad-matrix SDK's AdMob options.
package com.chipoconfix.channel.admob;

public class AdMobInterstitialOptions extends com.chipoconfix.ChannelOptions {
}
