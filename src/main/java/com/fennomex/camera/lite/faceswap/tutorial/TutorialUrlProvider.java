package com.fennomex.camera.lite.faceswap.tutorial;

import android.content.Context;

/**
 * Where the face-swap tutorial page is: the "tutorial_url" setting (preferences "faceswap"),
 * else the page bundled in the app's assets.
 */
public class TutorialUrlProvider {
    private final Context context;

    public TutorialUrlProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getTutorialUrl() {
        return context.getSharedPreferences("faceswap", Context.MODE_PRIVATE)
                .getString("tutorial_url", "file:///android_asset/faceswap_tutorial.html");
    }
}
