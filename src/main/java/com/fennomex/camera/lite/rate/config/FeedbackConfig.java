package com.fennomex.camera.lite.rate.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** Where feedback mail goes, from the "feedback_config" preferences, else the app's feedback address. */
public class FeedbackConfig {
    private static FeedbackConfig instance;
    private final SharedPreferences prefs;
    private final String address;

    private FeedbackConfig(Context context) {
        address = context.getString(R.string.feed_back_email);
        prefs = context.getSharedPreferences("feedback_config", Context.MODE_PRIVATE);
    }

    public static synchronized FeedbackConfig getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackConfig(context.getApplicationContext());
        }
        return instance;
    }

    public String getFeedbackEmail() {
        return prefs.getString("feedback_email", address);
    }
}
