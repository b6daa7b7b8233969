package com.fennomex.camera.lite.rate.config;

import android.content.Context;
import android.content.SharedPreferences;

/** Where feedback mail goes, from the "feedback_config" preferences (empty until configured). */
public class FeedbackConfig {
    private static FeedbackConfig instance;
    private final SharedPreferences prefs;

    private FeedbackConfig(Context context) {
        prefs = context.getSharedPreferences("feedback_config", Context.MODE_PRIVATE);
    }

    public static synchronized FeedbackConfig getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackConfig(context.getApplicationContext());
        }
        return instance;
    }

    public String getFeedbackEmail() {
        return prefs.getString("feedback_email", "");
    }
}
