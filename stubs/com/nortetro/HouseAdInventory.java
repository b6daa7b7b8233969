// Stand-in for the cross-promotion SDK's house-ad inventory: answers with one placeholder house ad, or no fill.
package com.nortetro;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nortetro.entity.Ad;

public class HouseAdInventory {
    private static boolean noFill;
    private final Context context;
    private String placement;
    private Listener listener;
    private int impressions, clicks, errors, loads;

    public interface Listener {
        void onAdLoaded(Ad ad);

        void onAdFailToLoad(AdError adError);
    }

    /** Makes every later load answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    private HouseAdInventory(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HouseAdInventory get(Context context) {
        return new HouseAdInventory(context);
    }

    public HouseAdInventory placement(String placement) {
        this.placement = placement;
        return this;
    }

    public HouseAdInventory listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** The ad this inventory answers with now, or null when it has no fill. */
    public Ad pick() {
        return noFill ? null : Ad.placeholder(context.getPackageName(), placement);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            Ad ad = pick();
            if (ad == null) {
                listener.onAdFailToLoad(new AdError(3, "No fill"));
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void logInterAdImpress() {
        impressions++;
    }

    public void logInterAdClick() {
        clicks++;
    }

    public void logInterAdError() {
        errors++;
    }

    public void logInterAdSuccess() {
        loads++;
    }
}
