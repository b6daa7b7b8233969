// Stand-in for the MoPub SDK's rewarded videos: loads fill (unless set to no fill); showing plays to completion at once.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener videoListener) {
        listener = videoListener;
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void loadRewardedVideo(final String adUnitId) {
        handler.post(() -> {
            if (com.mopub.common.MoPub.noFill()) {
                if (listener != null) {
                    listener.onRewardedVideoLoadFailure(adUnitId, 0);
                }
                return;
            }
            loaded.add(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static void showRewardedVideo(final String adUnitId) {
        if (!loaded.remove(adUnitId) || listener == null) {
            return;
        }
        listener.onRewardedVideoStarted(adUnitId);
        // Completion follows the start at once with no video played, while the real SDK reports it
        // when the viewer earns the reward.
        listener.onRewardedVideoCompleted(adUnitId);
        handler.post(() -> listener.onRewardedVideoClosed(adUnitId));
    }
}
