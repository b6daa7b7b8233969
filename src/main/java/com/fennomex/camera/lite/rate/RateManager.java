/*
 * Keeps its shown count and last-shown time in DislikeTracker preferences. canShow only reads
 * them, while show increases the count and stamps the time before showing, without calling canShow
 * itself. The last dialog shown is held until onStop clears it.
 */
package com.fennomex.camera.lite.rate;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.storage.prefs.DislikeTracker;

/**
 * Decides when to ask for a rating: never after the user liked or disliked the app, at most three
 * times, and at least three days apart.
 */
public class RateManager {
    private static final RateManager INSTANCE = new RateManager();
    /**
     * Three days in milliseconds: 3 × 24 × 3600 × 1000 = 259,200,000.
     */
    private static final long INTERVAL_MS = 3L * 24 * 3600 * 1000;
    private RateUsDialog dialog;

    public static RateManager getInstance() {
        return INSTANCE;
    }

    public boolean canShow() {
        Context context = MainApplication.getContext();
        // Stored in whole minutes and multiplied back to milliseconds; with nothing stored it is
        // 0, so the interval test passes on first use.
        long last = DislikeTracker.getInt(context, "rate_last_shown_min", 0) * 60000L;
        return !DislikeTracker.getBoolean(context, "rate_disliked", false)
                && !DislikeTracker.getBoolean(context, "rate_liked", false)
                && DislikeTracker.getInt(context, "rate_shown_count", 0) < 3
                && System.currentTimeMillis() - last >= INTERVAL_MS;
    }

    public void show(FragmentActivity activity, String source) {
        Context context = activity.getApplicationContext();
        DislikeTracker.setInt(context, "rate_shown_count", DislikeTracker.getInt(context, "rate_shown_count", 0) + 1);
        // Minutes since the epoch fit in an int, where milliseconds would not.
        DislikeTracker.setInt(context, "rate_last_shown_min", (int) (System.currentTimeMillis() / 60000L));
        dialog = RateUsDialog.newInstance(activity.getSupportFragmentManager());
        dialog.setSource(source);
        dialog.showDialog();
    }

    public void onStop() {
        dialog = null;
    }
}
