// Stand-in for the ironSource SDK (demand-only mode): loads fill and rewarded videos are available once started (unless set to no fill).
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.HashSet;
import java.util.Set;

public class IronSource {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    private static boolean started;
    private static boolean consent;
    private static boolean noFill;

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static void initISDemandOnly(Context context, String appKey) {
        started = true;
    }

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void loadISDemandOnlyInterstitial(final String instanceId) {
        handler.post(() -> {
            if (noFill) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdLoadFailed(instanceId, "No Fill");
                }
                return;
            }
            readyInterstitials.add(instanceId);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdReady(instanceId);
            }
        });
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        // Nothing is reported when the instance isn't ready, and the real SDK calls
        // onInterstitialAdShowFailed.
        if (!readyInterstitials.remove(instanceId) || interstitialListener == null) {
            return;
        }
        interstitialListener.onInterstitialAdOpened(instanceId);
        // This closes on the next main-loop turn with nothing shown, while the real ad closes when
        // the user dismisses it.
        handler.post(() -> interstitialListener.onInterstitialAdClosed(instanceId));
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return started && !noFill;
    }

    public static void showISDemandOnlyRewardedVideo(final String instanceId) {
        if (!started || rewardedListener == null) {
            return;
        }
        rewardedListener.onRewardedVideoAdOpened(instanceId);
        // Rewarded fires straight after opened, while the real SDK waits for the video to finish.
        rewardedListener.onRewardedVideoAdRewarded(instanceId);
        handler.post(() -> rewardedListener.onRewardedVideoAdClosed(instanceId));
    }
}
