// Stand-in for the cross-promotion SDK's interstitial: delivers the activity's events to the requester.
package com.nortetro.interstitial;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
    public static void sendBroadcast(Context context, long broadcastId, Intent intent) {
        intent.putExtra("broadcast", broadcastId);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
