// Stand-in for the ad-matrix SDK's Dfp options.
package com.chipoconfix.channel.doubleclickforpublisher;

public class DfpNativeOptions extends com.chipoconfix.ChannelOptions {
}
