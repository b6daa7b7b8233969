// Stand-in for the ad-matrix SDK's FAN options.
package com.chipoconfix.channel.fan;

public class FANNativeOptions extends com.chipoconfix.ChannelOptions {
}
