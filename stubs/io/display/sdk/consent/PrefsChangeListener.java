// Stand-in for the display.io SDK's watcher of the IAB consent preferences: reloads them into the consent manager.
package io.display.sdk.consent;

import android.content.SharedPreferences;

public class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final ConsentManager manager;

    public PrefsChangeListener(ConsentManager manager, SharedPreferences prefs) {
        this.manager = manager;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABConsent_")) {
            manager.loadIabConsent();
        }
    }
}
