/*
 * Keeps two consent records backed by SharedPreferences: an IAB consent snapshot read from the
 * app's default preferences, and the SDK's own consent state, wording and change time stored in
 * the private "io.display.sdk" file. The constructor loads both and registers a
 * PrefsChangeListener on the default preferences. updateConsent records a change only when the
 * state or the wording differs, and toJson reports that change once, clearing the changed flag
 * after it is included.
 */
package io.display.sdk.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsentManager {

	/**
	 * These keys are read from the default preferences and reused as the field names inside
	 * iabConsentJson.
	 */
	private final String cmpPresentKey = "IABConsent_CMPPresent";
	private final String subjectToGdprKey = "IABConsent_SubjectToGDPR";
	private final String consentStringKey = "IABConsent_ConsentString";
	private final String parsedPurposeConsentsKey = "IABConsent_ParsedPurposeConsents";
	private final String parsedVendorConsentsKey = "IABConsent_ParsedVendorConsents";
	/**
	 * loadIabConsent fills this object in place, so getIabConsent hands out the same instance it
	 * updates.
	 */
	private JSONObject iabConsentJson = null;
	private SharedPreferences defaultPrefs;
	private SharedPreferences prefs;
	private ConsentState state;
	private String wording;
	private long lastChangeTs;
	private boolean changed;
	private PrefsChangeListener prefsChangeListener;

	public ConsentManager(Context context) {
		iabConsentJson = new JSONObject();
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Loading must come after iabConsentJson and defaultPrefs are assigned, because it writes
		// to the first and reads from the second.
		loadIabConsent();
		registerListener(defaultPrefs);
		prefs = context.getSharedPreferences("io.display.sdk", Context.MODE_PRIVATE);
		// A missing or unrecognised stored name falls back to UNKNOWN through parseState.
		state = parseState(prefs.getString("consentState", ConsentState.UNKNOWN.name()));
		wording = prefs.getString("consentWordingChanged", "");
		lastChangeTs = prefs.getLong("consentLastChangeTs", 0);
		changed = prefs.getBoolean("consentChanged", false);
	}

	final void loadIabConsent() {
		try {

			// Absent keys take the defaults shown: true for CMP present, and "Nil", "N", "1", "1"
			// for the string fields.
			iabConsentJson.put(cmpPresentKey,
					defaultPrefs.getBoolean(cmpPresentKey, true));
			iabConsentJson.put(subjectToGdprKey, defaultPrefs.getString(subjectToGdprKey, "Nil"));
			iabConsentJson.put(consentStringKey, defaultPrefs.getString(consentStringKey, "N"));
			iabConsentJson.put(parsedPurposeConsentsKey, defaultPrefs.getString(parsedPurposeConsentsKey, "1"));
			iabConsentJson.put(parsedVendorConsentsKey, defaultPrefs.getString(parsedVendorConsentsKey, "1"));

		} catch (JSONException e) {
			// A failed put is only logged, and the fields put before it stay in the object.
			Log.e("io.display.sdk." + "consent",e.getLocalizedMessage());

		}

	}

	public JSONObject getIabConsent(){
		return iabConsentJson;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("state", state);
			json.put("changed", changed);
			// Wording and timestamp are added only for a pending change, and the flag is then
			// cleared both in memory and in prefs. For example, after updateConsent the first
			// toJson reports changed true with the wording, and the next reports changed false
			// without it.
			if (changed) {
				json.put("wording", wording);
				json.put("lastChangedTs", lastChangeTs);
				prefs.edit().putBoolean("consentChanged", false).apply();
				changed = false;
			}
		} catch (JSONException e) {
			// On a JSON error the caller receives null instead of a partial object.
			json = null;
		}
		return json;
	}

	private ConsentState parseState(String state) {
		try {
			return ConsentState.valueOf(state);
		} catch (IllegalArgumentException e) {
			return ConsentState.UNKNOWN;
		}
	}

	private void registerListener(SharedPreferences defaultPrefs) {
		prefsChangeListener = new PrefsChangeListener(this, defaultPrefs);
		defaultPrefs.registerOnSharedPreferenceChangeListener(prefsChangeListener);
	}

	public void updateConsent(ConsentState state, String wording, long lastChangeTs) {
		// A call with the same state and wording is ignored even if lastChangeTs differs, so the
		// earlier timestamp is kept.
		if (!(this.state == state && this.wording.equals(wording))) {
			this.changed = true;
			this.state = state;
			this.wording = wording;
			this.lastChangeTs = lastChangeTs;
			// apply writes asynchronously, and the stored values are what the constructor reloads
			// on the next start.
			prefs.edit()
					.putBoolean("consentChanged", true)
					.putString("consentState", state.name())
					.putString("consentWordingChanged", wording)
					.putLong("consentLastChangeTs", lastChangeTs)
					.apply();
		}
	}

}
