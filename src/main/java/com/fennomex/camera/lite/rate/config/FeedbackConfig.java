/*
 * Lazily builds one shared instance. It reads the address from preferences on each call, so a
 * newly stored value takes effect without rebuilding.
 */
package com.fennomex.camera.lite.rate.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** Where feedback mail goes, from the "feedback_config" preferences (the app's feedback address until one is configured). */
public class FeedbackConfig {
    private static FeedbackConfig instance;
    private final SharedPreferences prefs;
    private final String defaultEmail;

    private FeedbackConfig(Context context) {
        prefs = context.getSharedPreferences("feedback_config", Context.MODE_PRIVATE);
        defaultEmail = context.getString(R.string.feed_back_email);
    }

    public static synchronized FeedbackConfig getInstance(Context context) {
        if (instance == null) {
            // Built from the application context, so the shared instance holds no activity.
            instance = new FeedbackConfig(context.getApplicationContext());
        }
        return instance;
    }

    public String getFeedbackEmail() {
        // A stored value wins whenever the key exists.
        return prefs.getString("feedback_email", defaultEmail);
    }
}
